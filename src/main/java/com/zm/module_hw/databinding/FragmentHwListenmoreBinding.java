/*
 * Gives typed access to the views of the fragment_hw_listenmore layout: five image views and five
 * recycler views under a NestedScrollView root. The inflate overloads build the view tree and pass
 * its root to bind. bind finds each child by id in a fixed order and constructs the holder only
 * when all ten are present. If any lookup returns null, bind throws a NullPointerException naming
 * the first missing id, so a layout edit that drops or renames one of these ids fails at bind time
 * rather than later, when the view is used.
 */
package com.zm.module_hw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zm.module_hw.R;

public final class FragmentHwListenmoreBinding implements ViewBinding {
    /**
     * Reachable only through getRoot; bind casts the root it was given, so this is always a
     * NestedScrollView.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Found under R.id.tip1, an id that does not match the field name; tip2Image to tip5Image
     * follow the same pattern with tip2 to tip5.
     */
    @NonNull
    public final AppCompatImageView tip1Image;

    @NonNull
    public final AppCompatImageView tip2Image;

    @NonNull
    public final AppCompatImageView tip3Image;

    @NonNull
    public final AppCompatImageView tip4Image;

    @NonNull
    public final AppCompatImageView tip5Image;

    /**
     * Found under R.id.voice1_recycler; voice2Recycler to voice5Recycler use voice2_recycler to
     * voice5_recycler in the same way.
     */
    @NonNull
    public final RecyclerView voice1Recycler;

    @NonNull
    public final RecyclerView voice2Recycler;

    @NonNull
    public final RecyclerView voice3Recycler;

    @NonNull
    public final RecyclerView voice4Recycler;

    @NonNull
    public final RecyclerView voice5Recycler;

    /**
     * Private so that bind, having checked every lookup, is the only way to get an instance, which
     * is why each field can be marked non-null.
     */
    private FragmentHwListenmoreBinding(@NonNull NestedScrollView rootView,
            @NonNull AppCompatImageView tip1Image, @NonNull AppCompatImageView tip2Image,
            @NonNull AppCompatImageView tip3Image, @NonNull AppCompatImageView tip4Image,
            @NonNull AppCompatImageView tip5Image, @NonNull RecyclerView voice1Recycler,
            @NonNull RecyclerView voice2Recycler, @NonNull RecyclerView voice3Recycler,
            @NonNull RecyclerView voice4Recycler, @NonNull RecyclerView voice5Recycler) {
        this.rootView = rootView;
        this.tip1Image = tip1Image;
        this.tip2Image = tip2Image;
        this.tip3Image = tip3Image;
        this.tip4Image = tip4Image;
        this.tip5Image = tip5Image;
        this.voice1Recycler = voice1Recycler;
        this.voice2Recycler = voice2Recycler;
        this.voice3Recycler = voice3Recycler;
        this.voice4Recycler = voice4Recycler;
        this.voice5Recycler = voice5Recycler;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root's layout params from the XML are not
     * resolved against any container.
     */
    @NonNull
    public static FragmentHwListenmoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHwListenmoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is still handed to the inflater so the root gets layout params suited to it,
        // while attaching is left to the step below.
        View root = inflater.inflate(R.layout.fragment_hw_listenmore, parent, false);
        // With attachToParent true the parent must be non-null, or addView fails with a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHwListenmoreBinding bind(@NonNull View rootView) {
        // Any missing child view leaves the block with its id set, for the error message.
        int id;
        // Control leaves this block either by returning a finished binding or by a break, which
        // falls through to the throw below.
        missingId: {
            id = R.id.tip1;
            AppCompatImageView tip1Image = rootView.findViewById(id);
            if (tip1Image == null) {
                break missingId;
            }

            id = R.id.tip2;
            AppCompatImageView tip2Image = rootView.findViewById(id);
            if (tip2Image == null) {
                break missingId;
            }

            id = R.id.tip3;
            AppCompatImageView tip3Image = rootView.findViewById(id);
            if (tip3Image == null) {
                break missingId;
            }

            id = R.id.tip4;
            AppCompatImageView tip4Image = rootView.findViewById(id);
            if (tip4Image == null) {
                break missingId;
            }

            id = R.id.tip5;
            AppCompatImageView tip5Image = rootView.findViewById(id);
            if (tip5Image == null) {
                break missingId;
            }

            id = R.id.voice1_recycler;
            RecyclerView voice1Recycler = rootView.findViewById(id);
            if (voice1Recycler == null) {
                break missingId;
            }

            id = R.id.voice2_recycler;
            RecyclerView voice2Recycler = rootView.findViewById(id);
            if (voice2Recycler == null) {
                break missingId;
            }

            id = R.id.voice3_recycler;
            RecyclerView voice3Recycler = rootView.findViewById(id);
            if (voice3Recycler == null) {
                break missingId;
            }

            id = R.id.voice4_recycler;
            RecyclerView voice4Recycler = rootView.findViewById(id);
            if (voice4Recycler == null) {
                break missingId;
            }

            id = R.id.voice5_recycler;
            RecyclerView voice5Recycler = rootView.findViewById(id);
            if (voice5Recycler == null) {
                break missingId;
            }

            // Throws ClassCastException if the root handed in is not a NestedScrollView.
            return new FragmentHwListenmoreBinding((NestedScrollView) rootView, tip1Image,
                    tip2Image, tip3Image, tip4Image, tip5Image, voice1Recycler, voice2Recycler,
                    voice3Recycler, voice4Recycler, voice5Recycler);
        }
        // Turns the numeric id into its full resource name, so a missing voice3_recycler is
        // reported by its package, type and entry name rather than as an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
