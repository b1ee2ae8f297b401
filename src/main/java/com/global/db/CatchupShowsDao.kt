/*
 * Declares the Room queries over catchup_shows: two readers that emit lists and repeat as rows
 * change, a single lookup from an episode to its show through a join, and two updates that each
 * write one column of the row matching SHOW_ID.
 */
package com.global.db

import androidx.room.Dao
import androidx.room.Query
import io.reactivex.Flowable
import io.reactivex.Maybe

@Dao
interface CatchupShowsDao {
    /** Shows with episodes downloaded in the last [days] days and not failed (5, 6); count is how many of those are unseen. */
    @Query("SELECT catchup_shows.*, SUM(CASE WHEN IFNULL(catchup_episodes.SEEN, 0) = 0 THEN 1 ELSE 0 END) AS count FROM catchup_shows INNER JOIN catchup_episodes ON catchup_episodes.SHOW_ID = catchup_shows.SHOW_ID WHERE catchup_episodes.FILEPATH <> '' AND catchup_episodes.DOWNLOAD_STATE NOT IN (5, 6) AND catchup_episodes.DOWNLOAD_DATE >= (strftime('%s', 'now') * 1000 - :days * 86400000) GROUP BY catchup_shows.SHOW_ID ORDER BY catchup_shows.TITLE")
    fun loadMyLibraryShowsAsFlowable(days: Int): Flowable<List<CatchupShowSummary>>

    /**
     * Finds the show through the episode's SHOW_ID. If no episode matches, the result is an empty
     * Maybe, not an error.
     */
    @Query("SELECT catchup_shows.* FROM catchup_shows INNER JOIN catchup_episodes ON catchup_episodes.SHOW_ID = catchup_shows.SHOW_ID WHERE catchup_episodes.EPISODE_ID = :episodeId")
    fun loadShowByEpisodeId(episodeId: String): Maybe<CatchupShowEntity>

    /**
     * Returns only rows whose IS_SUBSCRIBED holds 1, sorted by TITLE, and emits the list again
     * after catchup_shows changes.
     */
    @Query("SELECT * FROM catchup_shows WHERE IS_SUBSCRIBED = 1 ORDER BY TITLE")
    fun loadSubscribedShowsAsFlowable(): Flowable<List<CatchupShowEntity>>

    /**
     * The flag is written as 1 or 0. An unknown showId updates no rows and raises nothing.
     */
    @Query("UPDATE catchup_shows SET IS_SUBSCRIBED = :subscribed WHERE SHOW_ID = :showId")
    fun updateSubscribed(showId: String, subscribed: Boolean)

    @Query("UPDATE catchup_shows SET AUTODOWNLOAD = :autoDownload WHERE SHOW_ID = :showId")
    fun updateAutoDownload(showId: String, autoDownload: Boolean)
}
