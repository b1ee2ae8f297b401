package com.global.playbar.data

import androidx.annotation.DrawableRes
import com.global.guacamole.playback.tracks.data.IImageUrl

/** The track or show on the expanded playbar; [backgroundRes] 0 means no placeholder. */
data class NowPlayingData(
    val title: String = "",
    val byLine: String = "",
    val imageUrl: IImageUrl = IImageUrl.EMPTY,
    val showsNextTrackLabel: Boolean = false,
    @DrawableRes val backgroundRes: Int = 0
)
