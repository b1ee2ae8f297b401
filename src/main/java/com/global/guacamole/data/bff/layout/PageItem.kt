package com.global.guacamole.data.bff.layout

import com.global.guacamole.data.bff.navigation.Link
import com.google.gson.annotations.SerializedName

/**
 * One strip of a page, or a whole item list. type names the strip kind as the server sends it;
 * the layout decides which kinds it can show.
 */
data class PageItem(
    @SerializedName("type") val type: String = "",
    @SerializedName("title") val title: String = "",
    @SerializedName("items") val items: List<Item> = emptyList(),
    @SerializedName("styles") val styles: List<ItemStyleType> = emptyList(),
    @SerializedName("link") val link: Link = Link()
)
