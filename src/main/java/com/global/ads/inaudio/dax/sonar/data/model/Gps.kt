/*
 * Gson model of a location fix; each field is serialized under the short JSON key in its
 * annotation, for example time as epoch.
 */
package com.global.ads.inaudio.dax.sonar.data.model

import com.google.gson.annotations.SerializedName

data class Gps(
    @SerializedName("lat")
    val latitude: Double,
    @SerializedName("long")
    val longitude: Double,
    @SerializedName("accuracy")
    val accuracy: Float,
    @SerializedName("provider")
    val provider: String,
    @SerializedName("speed")
    val speed: Float,
    @SerializedName("alt")
    val altitude: Double,
    @SerializedName("epoch")
    val time: Long
)
