package com.global.guacamole.data.services

import com.google.gson.annotations.SerializedName

/**
 * name is the MyRadio station's name; apiUrl is the base URL of its API.
 */
class MyRadioFeatureDTO(
    val name: String = "",
    @SerializedName("api_url") val apiUrl: String = ""
) : FeatureDTO()
