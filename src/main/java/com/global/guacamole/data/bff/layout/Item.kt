/*
 * One tile in a BFF page strip, with its text, image and the Link it opens. contentType stays null
 * when the field is missing or names a kind ArticleNewsType lacks.
 */
package com.global.guacamole.data.bff.layout

import com.global.guacamole.data.bff.navigation.Link
import com.google.gson.annotations.SerializedName

data class Item(
    @SerializedName("id") val id: String = "",
    @SerializedName("title") val title: String = "",
    @SerializedName("subtitle") val subtitle: String = "",
    @SerializedName("image_url") val imageUrl: String = "",
    @SerializedName("link") val link: Link = Link(),
    @SerializedName("content_type") val contentType: ArticleNewsType? = null
)
