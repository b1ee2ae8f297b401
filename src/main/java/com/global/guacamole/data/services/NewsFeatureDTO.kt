/*
 * News feature settings: the news API URL and a base URL, besides FeatureDTO's shared fields.
 */
package com.global.guacamole.data.services

import com.google.gson.annotations.SerializedName

class NewsFeatureDTO(
    @SerializedName("api_url") val apiUrl: String = "",
    @SerializedName("base_url") val baseUrl: String = ""
) : FeatureDTO()
