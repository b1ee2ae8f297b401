/*
 * One schedule slot; a missing from or to defaults to parse time.
 */
package com.global.guacamole.data.schedule

import java.util.Date

data class ScheduleEpisodeDTO(
    val from: Date = Date(),
    val to: Date = Date(),
    val details: ScheduleEpisodeDetailsDTO = ScheduleEpisodeDetailsDTO()
)
