package com.global.ads.inaudio.dax.sonar.data.model

import com.google.gson.annotations.SerializedName

/** One sonar report; gps is null when no location is known. */
data class SonarData(
    @SerializedName("gps")
    val gps: Gps?,
    @SerializedName("nlsid")
    val nielsenId: String,
    @SerializedName("battery")
    val batteryLevel: Int,
    @SerializedName("charging")
    val charging: Boolean,
    @SerializedName("wifi")
    val wifi: Boolean,
    @SerializedName("epoch")
    val time: Long
)
