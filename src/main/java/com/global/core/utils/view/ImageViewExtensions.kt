package com.global.core.utils.view

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * Loads the image at [url] into this view. A positive [size] fixes the decoded width and height.
 */
fun ImageView.load(url: String?, size: Int = 0) {
    var request = Glide.with(this).load(url)
    if (size > 0) request = request.apply(RequestOptions().override(size))
    request.into(this)
}
