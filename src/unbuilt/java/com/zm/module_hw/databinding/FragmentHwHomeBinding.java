/*
 * Holds the two views of the fragment_hw_home layout, a BGABanner and a RecyclerView under a
 * NestedScrollView root. inflate builds the tree and calls bind. bind looks up bannerHwHome and
 * then health_recycler, and returns a holder only when both exist. Otherwise it throws a
 * NullPointerException with the name of the first missing id.
 */
package com.zm.module_hw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.zm.module_hw.R;

public final class FragmentHwHomeBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Found under R.id.bannerHwHome rather than an id named banner; if the layout used another
     * view class there, the assignment in bind would throw ClassCastException.
     */
    @NonNull
    public final BGABanner banner;

    @NonNull
    public final RecyclerView healthRecycler;

    private FragmentHwHomeBinding(@NonNull NestedScrollView rootView, @NonNull BGABanner banner,
            @NonNull RecyclerView healthRecycler) {
        this.rootView = rootView;
        this.banner = banner;
        this.healthRecycler = healthRecycler;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHwHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHwHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent provides layout params only; attaching happens below and then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_hw_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHwHomeBinding bind(@NonNull View rootView) {
        // Any missing child view leaves the block with its id set, for the error message.
        int id;
        missingId: {
            id = R.id.bannerHwHome;
            BGABanner banner = rootView.findViewById(id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.health_recycler;
            RecyclerView healthRecycler = rootView.findViewById(id);
            if (healthRecycler == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a NestedScrollView.
            return new FragmentHwHomeBinding((NestedScrollView) rootView, banner, healthRecycler);
        }
        // Resolves the failing id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
