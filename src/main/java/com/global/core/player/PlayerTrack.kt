package com.global.core.player

import android.net.Uri

/** What the player plays: the audio URI, its title and, for live radio, the cast link. */
data class PlayerTrack(
    val url: Uri,
    val title: String,
    val castLink: String? = null
)
