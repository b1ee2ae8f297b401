package com.global.podcasts

import android.content.Context
import android.content.Intent
import com.global.guacamole.data.bff.navigation.Link
import com.global.guacamole.data.bff.navigation.LinkType
import com.global.podcasts.views.episodedetail.PodcastEpisodeActivity
import com.global.podcasts.views.showdetail.ShowDetailActivity

/** The podcast screen a link opens: a show or an episode; null for other links. */
fun podcastLinkIntent(context: Context, link: Link): Intent? = when (link.type) {
    LinkType.PODCAST -> ShowDetailActivity.createIntent(context, link.href)
    LinkType.EPISODE -> PodcastEpisodeActivity.createIntent(context, link.href)
    else -> null
}
