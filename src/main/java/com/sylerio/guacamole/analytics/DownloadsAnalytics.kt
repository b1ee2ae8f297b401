/*
 * Reports deleted downloads: both overloads take the episode id, show id and brand from their
 * entity pair and log one download_deleted event through the analytics logger.
 */
package com.sylerio.guacamole.analytics

import android.os.Bundle
import com.global.core.analytics.AnalyticsLogger
import com.global.db.CatchupEpisodeEntity
import com.global.db.CatchupShowEntity
import com.global.db.EpisodesEntity
import com.global.db.ShowsEntity
import javax.inject.Inject

class DownloadsAnalytics @Inject constructor(private val analyticsLogger: AnalyticsLogger) {

    /**
     * Downloaded and catch-up episodes are separate entity types, so each has an overload that
     * maps to the same event shape.
     */
    fun delete(episode: EpisodesEntity, show: ShowsEntity) = logDelete(episode.episodeId, show.showId, show.brand)

    fun delete(episode: CatchupEpisodeEntity, show: CatchupShowEntity) = logDelete(episode.episodeId, show.showId, show.brand)

    private fun logDelete(episodeId: String, showId: String, brand: String) {
        analyticsLogger.logEvent("download_deleted", Bundle().apply {
            putString("episode_id", episodeId)
            putString("show_id", showId)
            putString("brand", brand)
        })
    }
}
