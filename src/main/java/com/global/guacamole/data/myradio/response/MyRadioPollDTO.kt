package com.global.guacamole.data.myradio.response

import com.global.guacamole.data.myradio.types.MyRadioMessageDTO
import com.google.gson.annotations.SerializedName

/**
 * messages is null when the server has nothing to deliver.
 */
class MyRadioPollDTO(
    @SerializedName("poll_again_after_ms") val pollAgainAfterMs: Int = 0,
    val messages: List<MyRadioMessageDTO>? = null
) : MyRadioResponseDTO()
