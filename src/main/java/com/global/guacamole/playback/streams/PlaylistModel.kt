/*
 * Serializable playlist data: its link, its title and an optional image URL.
 */
package com.global.guacamole.playback.streams

import java.io.Serializable

data class PlaylistModel(
    val link: String,
    val title: String,
    val imageUrl: String? = null
) : Serializable
