/*
 * View binding for fragment_hw_main. inflate inflates the layout and may attach it, and bind looks
 * up the three required children, throwing if any is missing.
 */
package com.zm.module_hw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zm.module_hw.R;

/**
 * View binding for the HW main screen: the tab content frame and the two tab texts.
 */
public final class FragmentHwMainBinding implements ViewBinding {
    /**
     * Kept apart from the public fields and exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flHwMain;

    @NonNull
    public final TextView tvHome;

    @NonNull
    public final TextView tvMine;

    private FragmentHwMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flHwMain,
            @NonNull TextView tvHome, @NonNull TextView tvMine) {
        this.rootView = rootView;
        this.flHwMain = flHwMain;
        this.tvHome = tvHome;
        this.tvMine = tvMine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHwMainBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the layout's root layout params are not applied to any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHwMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching and added by hand afterwards. This lets parent supply the
        // layout params, while bind still gets the layout root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_hw_main, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHwMainBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block sends each failed lookup to one error path. id holds the last id
        // tried, so the message names the first missing view.
        missingId: {
            id = R.id.flHwMain;
            FrameLayout flHwMain = rootView.findViewById(id);
            if (flHwMain == null) {
                break missingId;
            }

            id = R.id.tvHome;
            TextView tvHome = rootView.findViewById(id);
            if (tvHome == null) {
                break missingId;
            }

            id = R.id.tvMine;
            TextView tvMine = rootView.findViewById(id);
            if (tvMine == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a LinearLayout.
            return new FragmentHwMainBinding((LinearLayout) rootView, flHwMain, tvHome, tvMine);
        }
        // getResourceName gives the id's full package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
