/*
 * Answer to MyRadioApi.stations, listing each station with its optional playlist.
 */
package com.global.guacamole.data.myradio.response

import com.global.guacamole.data.myradio.types.MyRadioStationDTO

class MyRadioStationsDTO(val stations: List<MyRadioStationDTO> = emptyList()) : MyRadioResponseDTO()
