package com.global.core.schedule.utils

import com.global.guacamole.playback.tracks.data.IImageUrl
import java.io.Serializable

/** An episode's image, the same URL for any size. */
data class EpisodeImageUrl(private val imageUrl: String?) : Serializable {
    fun getImageUrl() = IImageUrl { imageUrl }
}
