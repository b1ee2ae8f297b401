package com.global.guacamole.data.playback

/**
 * A track named in the live stream's metadata: HAPPENING is on air now, COMMITTED has played.
 */
data class MetadataTrackDTO(val id: String, val status: MetadataTrackStatus) {

    enum class MetadataTrackStatus {
        HAPPENING,
        COMMITTED
    }
}
