/*
 * A station's name, brand image and tag line, each empty when missing; Java-serializable.
 */
package com.global.guacamole.data.services

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StationDTO(
    val name: String = "",
    @SerializedName("brand_image") val brandImage: String = "",
    @SerializedName("tag_line") val tagLine: String = ""
) : Serializable
