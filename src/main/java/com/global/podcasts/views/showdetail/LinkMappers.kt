/*
 * Tell the shared navigation code which link to open for a clicked category chip or episode row.
 */
package com.global.podcasts.views.showdetail

import com.global.guacamole.data.bff.navigation.Link
import com.global.navigation.LinkMapper

class CategoriesLinkMapper : LinkMapper<ChipItem> {
    override fun map(item: ChipItem): Link = item.link
}

class EpisodeInfoMapper : LinkMapper<EpisodeInfo> {
    override fun map(item: EpisodeInfo): Link = item.link
}
