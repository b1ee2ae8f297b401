/*
 * A podcast as BFF search lists it, with its Link and display styles, each field empty when
 * missing.
 */
package com.global.guacamole.data.bff.podcasts

import com.global.guacamole.data.bff.layout.ItemStyleType
import com.global.guacamole.data.bff.navigation.Link
import com.google.gson.annotations.SerializedName

data class PodcastItem(
    @SerializedName("id") val id: String = "",
    @SerializedName("title") val title: String = "",
    @SerializedName("author") val author: String = "",
    @SerializedName("image_url") val imageUrl: String = "",
    @SerializedName("link") val link: Link = Link(),
    @SerializedName("styles") val styles: List<ItemStyleType> = emptyList()
) {

    /**
     * One podcast category: display name, slug and the Link to its page, the same fields as the
     * download package's CategoryItem.
     */
    data class CategoriesItem(
        @SerializedName("name") val name: String = "",
        @SerializedName("slug") val slug: String = "",
        @SerializedName("link") val link: Link = Link()
    )
}
