package com.global.guacamole.data.services

import com.google.gson.annotations.SerializedName

/**
 * The HD stream is used only when both its URL and its query template are set.
 */
class RadioFeatureDTO(
    @SerializedName("stream_url") val streamUrl: String = "",
    @SerializedName("hd_stream_url") val hdStreamUrl: String = "",
    @SerializedName("hd_stream_query_template") val hdStreamQueryTemplate: String = "",
    @SerializedName("current_track_api") val currentTrackApi: String = ""
) : FeatureDTO()
