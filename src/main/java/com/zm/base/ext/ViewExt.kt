package com.zm.base.ext

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * Loads the image at url into this view through Glide, cropped, with corners of the given radius (px).
 */
fun ImageView.loadImage(url: String?, radius: Int) {
    // The crop runs before the rounding, so corners are cut on the final cropped size.
    Glide.with(this).load(url).transform(CenterCrop(), RoundedCorners(radius)).into(this)
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}
