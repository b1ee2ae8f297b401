/*
 * Maps a live-video status message to one of two states, so callers branch on ACTIVE or INACTIVE
 * instead of reading the raw status string.
 */
package com.global.brandhub.state

import com.google.gson.annotations.SerializedName
import java.io.Serializable

sealed class LiveVideoStatus {
    class ACTIVE(val liveVideoData: LiveVideoData) : LiveVideoStatus()
    object INACTIVE : LiveVideoStatus()
}

/** A live-video status message from the brand hub socket. */
data class LiveVideoData(
    @SerializedName("status") val status: String = "",
    @SerializedName("title") val title: String = "",
    @SerializedName("thumbnail") val thumbnail: String = "",
    @SerializedName("video_link") val videoLink: VideoLink = VideoLink()
) : Serializable {

    data class VideoLink(@SerializedName("video_url") val videoUrl: String = "") : Serializable

    /**
     * ACTIVE needs status to be exactly "active", which is case-sensitive, and a non-empty video
     * URL; for example, "active" with an empty URL gives INACTIVE.
     */
    fun toStatus(): LiveVideoStatus =
        if (status == "active" && videoLink.videoUrl.isNotEmpty()) LiveVideoStatus.ACTIVE(this) else LiveVideoStatus.INACTIVE
}
