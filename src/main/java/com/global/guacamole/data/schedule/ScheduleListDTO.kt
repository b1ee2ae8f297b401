/*
 * ScheduleApi's answer: the slots, empty when the field is missing.
 */
package com.global.guacamole.data.schedule

data class ScheduleListDTO(val schedule: List<ScheduleEpisodeDTO> = emptyList())
