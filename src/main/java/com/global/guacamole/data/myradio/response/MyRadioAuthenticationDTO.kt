/*
 * Authentication answer: the session id for later calls and a reusable hash.
 */
package com.global.guacamole.data.myradio.response

import com.google.gson.annotations.SerializedName

class MyRadioAuthenticationDTO(
    @SerializedName("session_id") val sessionId: String = "",
    val hash: String = ""
) : MyRadioResponseDTO()
