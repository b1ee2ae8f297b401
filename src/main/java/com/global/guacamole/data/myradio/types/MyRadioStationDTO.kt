/*
 * A station in the stations answer; playlist is null when missing.
 */
package com.global.guacamole.data.myradio.types

import com.global.guacamole.data.myradio.response.MyRadioPlaylistDTO

data class MyRadioStationDTO(val id: Int = 0, val playlist: MyRadioPlaylistDTO? = null)
