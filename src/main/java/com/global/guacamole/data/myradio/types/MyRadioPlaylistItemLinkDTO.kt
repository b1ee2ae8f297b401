package com.global.guacamole.data.myradio.types

/**
 * An advert tracking link; type names the moment it is called at, e.g. TRACKING_START.
 */
data class MyRadioPlaylistItemLinkDTO(val type: String = "", val url: String = "")
