package com.global.navigation.links

import com.global.guacamole.data.bff.navigation.Link
import com.global.guacamole.data.bff.navigation.LinkType
import com.global.guacamole.playback.streams.PlaylistModel

/** Link that plays one mood playlist. */
data class PlaylistLink(val playlist: PlaylistModel) : Link(playlist.link, LinkType.PLAYLIST)
