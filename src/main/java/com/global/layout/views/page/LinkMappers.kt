package com.global.layout.views.page

import com.global.guacamole.data.bff.navigation.LinkType
import com.global.guacamole.playback.streams.PlaylistModel
import com.global.layout.views.carousel.ViewItemPair
import com.global.navigation.LinkMapper
import com.global.navigation.links.PlaylistLink

/** A clicked strip element leads to its own link; a playlist's link plays it under the element's title. */
class ViewItemPairLinkMapper : LinkMapper<ViewItemPair> {
    override fun map(item: ViewItemPair) = item.data.link.let {
        if (it.type == LinkType.PLAYLIST) PlaylistLink(PlaylistModel(it.href, item.data.title, item.data.imageUrl)) else it
    }
}

/** A strip's "see all" leads to the strip's link. */
class AdditionalLinkMapper : LinkMapper<PageItemObj> {
    override fun map(item: PageItemObj) = item.link
}
