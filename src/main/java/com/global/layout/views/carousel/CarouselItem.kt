package com.global.layout.views.carousel

import android.view.View
import com.global.guacamole.data.bff.layout.ArticleNewsType
import com.global.guacamole.data.bff.navigation.Link

/** An element of a page strip: what its card shows and where it leads. */
interface CarouselItem {
    val title: String
    val subtitle: String
    val imageUrl: String
    val link: Link
}

/** A show card; itemIndex is its place in the strip, parentIndex the strip's place in the page. */
data class ShowItem(
    val id: String,
    override val title: String,
    override val subtitle: String,
    override val imageUrl: String,
    override val link: Link,
    val itemIndex: Int,
    val parentIndex: Int
) : CarouselItem

/** A row of a stack titled [stackTitle]; a null contentType is reported as an article. */
data class StackItem(
    val id: String,
    override val title: String,
    override val subtitle: String,
    override val imageUrl: String,
    override val link: Link,
    val contentType: ArticleNewsType?,
    val stackTitle: String,
    val itemIndex: Int,
    val parentIndex: Int,
    val viewType: ItemViewType
) : CarouselItem

/** A follow, text or phone button; socialType names the network, e.g. "twitter". */
data class SocialItem(
    val socialType: String,
    override val imageUrl: String,
    override val link: Link
) : CarouselItem {
    override val title get() = socialType
    override val subtitle get() = ""
}

/** A clicked element with the view that shows its image, for shared-element transitions. */
data class ViewItemPair(val data: CarouselItem, val view: View)
