package com.global.guacamole.data.myradio.request

import com.global.guacamole.data.bff.adverts.DaxRequestDTO
import com.google.gson.annotations.SerializedName

/**
 * Sent with the DAX advert fields that the caller fills in.
 */
class MyRadioHashAuthenticationRequestDTO(@SerializedName("hash") val hash: String) : DaxRequestDTO()
