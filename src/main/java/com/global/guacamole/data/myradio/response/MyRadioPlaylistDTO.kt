/*
 * Playlist answer listing tracks; items is empty when the field is missing.
 */
package com.global.guacamole.data.myradio.response

import com.global.guacamole.data.myradio.types.MyRadioTrackDTO

class MyRadioPlaylistDTO(val items: List<MyRadioTrackDTO> = emptyList()) : MyRadioResponseDTO()
