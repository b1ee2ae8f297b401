package com.global.playbar.data

/** What the expanded playbar shows about the stream. */
data class PlaybarMetadata(
    val title: String,
    val header: String,
    val nowPlayingData: NowPlayingData,
    val description: String = ""
) {
    companion object {
        val EMPTY = PlaybarMetadata("", "", NowPlayingData())
        val EMPTY_ERROR = EMPTY.copy(description = "Information unavailable")
    }
}
