/*
 * Gives typed access to one voice item from item_voice_hw: two image views, a RelativeLayout and a
 * TextView inside a ConstraintLayout root. inflate creates the tree and calls bind, which looks up
 * the four children by id. bind throws a NullPointerException naming the first id it cannot find,
 * so an instance always holds all four views.
 */
package com.zm.module_hw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zm.module_hw.R;

public final class ItemVoiceHwBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found under R.id.voice, not an id named after the field.
     */
    @NonNull
    public final ImageView voiceIcon;

    @NonNull
    public final RelativeLayout voiceBg;

    /**
     * Found under R.id.voice_img.
     */
    @NonNull
    public final ImageView voiceImage;

    @NonNull
    public final TextView voiceName;

    private ItemVoiceHwBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView voiceIcon,
            @NonNull RelativeLayout voiceBg, @NonNull ImageView voiceImage,
            @NonNull TextView voiceName) {
        this.rootView = rootView;
        this.voiceIcon = voiceIcon;
        this.voiceBg = voiceBg;
        this.voiceImage = voiceImage;
        this.voiceName = voiceName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVoiceHwBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params for the item unless attachToParent is true, in which
     * case it must also be non-null for addView.
     */
    @NonNull
    public static ItemVoiceHwBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_voice_hw, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order voice, voice_bg, voice_img, voice_name; when several are missing,
     * only the first is reported.
     */
    @NonNull
    public static ItemVoiceHwBinding bind(@NonNull View rootView) {
        // Any missing child view leaves the block with its id set, for the error message.
        int id;
        missingId: {
            id = R.id.voice;
            ImageView voiceIcon = rootView.findViewById(id);
            if (voiceIcon == null) {
                break missingId;
            }

            id = R.id.voice_bg;
            RelativeLayout voiceBg = rootView.findViewById(id);
            if (voiceBg == null) {
                break missingId;
            }

            id = R.id.voice_img;
            ImageView voiceImage = rootView.findViewById(id);
            if (voiceImage == null) {
                break missingId;
            }

            id = R.id.voice_name;
            TextView voiceName = rootView.findViewById(id);
            if (voiceName == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails here with ClassCastException.
            return new ItemVoiceHwBinding((ConstraintLayout) rootView, voiceIcon, voiceBg,
                    voiceImage, voiceName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
