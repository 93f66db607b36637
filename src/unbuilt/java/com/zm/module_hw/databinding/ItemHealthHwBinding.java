/*
 * Holds the views of one item_health_hw entry: a title, a text, a photo and the ConstraintLayout
 * root. bind looks up health, health_photo and health_title by id, and throws a
 * NullPointerException naming the first one missing. The container needs no lookup because it is
 * the root itself, so getRoot and healthContainer return the same object.
 */
package com.zm.module_hw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zm.module_hw.R;

public final class ItemHealthHwBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found under R.id.health, not an id named after the field.
     */
    @NonNull
    public final TextView healthText;

    /**
     * The same object as rootView; bind takes it from the root instead of looking it up.
     */
    @NonNull
    public final ConstraintLayout healthContainer;

    @NonNull
    public final ImageView healthPhoto;

    @NonNull
    public final TextView healthTitle;

    private ItemHealthHwBinding(@NonNull ConstraintLayout rootView, @NonNull TextView healthText,
            @NonNull ConstraintLayout healthContainer, @NonNull ImageView healthPhoto,
            @NonNull TextView healthTitle) {
        this.rootView = rootView;
        this.healthText = healthText;
        this.healthContainer = healthContainer;
        this.healthPhoto = healthPhoto;
        this.healthTitle = healthTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHealthHwBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHealthHwBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_health_hw, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHealthHwBinding bind(@NonNull View rootView) {
        // Any missing child view leaves the block with its id set, for the error message.
        int id;
        missingId: {
            id = R.id.health;
            TextView healthText = rootView.findViewById(id);
            if (healthText == null) {
                break missingId;
            }

            // Needs no null check because the root was passed in non-null; a root of another type
            // fails here with ClassCastException, before the remaining lookups run.
            ConstraintLayout healthContainer = (ConstraintLayout) rootView;

            id = R.id.health_photo;
            ImageView healthPhoto = rootView.findViewById(id);
            if (healthPhoto == null) {
                break missingId;
            }

            id = R.id.health_title;
            TextView healthTitle = rootView.findViewById(id);
            if (healthTitle == null) {
                break missingId;
            }

            // The root goes in twice, once as rootView and once as healthContainer.
            return new ItemHealthHwBinding((ConstraintLayout) rootView, healthText,
                    healthContainer, healthPhoto, healthTitle);
        }
        // id holds whichever lookup failed: health, health_photo or health_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
