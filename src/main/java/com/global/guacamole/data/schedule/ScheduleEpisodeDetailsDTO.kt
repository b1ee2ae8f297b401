/*
 * The show in a schedule slot: its id, title, description and image id, plus a telephone number
 * and text short code.
 */
package com.global.guacamole.data.schedule

import com.google.gson.annotations.SerializedName

data class ScheduleEpisodeDetailsDTO(
    val id: Int = 0,
    val title: String = "",
    val description: String = "",
    @SerializedName("image_id") val imageId: String = "",
    val telephone: String = "",
    @SerializedName("text_short_code") val textShortCode: String = ""
)
