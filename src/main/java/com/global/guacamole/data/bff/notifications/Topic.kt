/*
 * Mutable Gson model of a notification topic: string topic id, integer herald id, title and image
 * URL.
 */
package com.global.guacamole.data.bff.notifications

import com.google.gson.annotations.SerializedName

data class Topic(
    @SerializedName("topic_id") var topicId: String = "",
    @SerializedName("herald_id") var heraldId: Int,
    @SerializedName("title") var title: String = "",
    @SerializedName("image_url") var imageUrl: String = ""
)
