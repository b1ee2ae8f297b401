/*
 * Gson model of one podcast episode, mixing text fields, numeric lengths and times, a nested Show
 * and a navigation Link; every field has a default, so absent keys fall back to empty strings or
 * zero.
 */
package com.global.guacamole.data.bff.podcasts

import com.global.guacamole.data.bff.navigation.Link
import com.google.gson.annotations.SerializedName

data class Episode(

    @SerializedName("id") val id: String = "",
    @SerializedName("title") val title: String = "",
    @SerializedName("description") val description: String = "",
    @SerializedName("author") val author: String = "",
    @SerializedName("enclosure_length") val enclosureLength: Long = 0,
    @SerializedName("enclosure_url") val enclosureUrl: String = "",
    @SerializedName("image_url") val imageUrl: String = "",
    @SerializedName("pub_date") val pubDate: String = "",
    @SerializedName("created") val created: Long = 0,
    @SerializedName("duration") val duration: String = "",
    @SerializedName("show") val show: Show = Show(),
    @SerializedName("file_size") val fileSize: String = "",
    @SerializedName("extended_pub_date") val extendedPubDate: String = "",
    @SerializedName("link") val link: Link = Link(),
    @SerializedName("offset_ms") val offsetMs: Long = 0
) {
}
