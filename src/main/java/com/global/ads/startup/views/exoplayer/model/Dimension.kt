package com.global.ads.startup.views.exoplayer.model

/** A size in pixels. */
data class Dimension(val width: Int, val height: Int)
