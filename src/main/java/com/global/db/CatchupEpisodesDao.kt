/*
 * Declares the Room queries over catchup_episodes. Inserts add a show together with its episode.
 * Updates first record a download's id, state and date, then follow its state by that download id.
 * Reads go by episode id, by download state joined with the show title, and by download date. The
 * reads return Rx Single or Flowable, except the date lookup, which returns a plain list to its
 * caller.
 */
package com.global.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.TypeConverters
import com.global.guacamole.download.DownloadState
import io.reactivex.Flowable
import io.reactivex.Single
import java.util.Date

/** Catch-up (RADIO) episodes and their downloads. */
@Dao
@TypeConverters(DbConverters::class)
abstract class CatchupEpisodesDao {

    /** Stores the episode, adding its show when it is not stored yet. */
    @Transaction
    open fun insert(show: CatchupShowEntity, episode: CatchupEpisodeEntity) {
        // The show goes in first so the episode's SHOW_ID foreign key has its parent row when the
        // episode is inserted.
        insertShow(show)
        insertEpisode(episode)
    }

    /**
     * IGNORE keeps a show row that is already stored, leaving its fields as they were.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertShow(show: CatchupShowEntity)

    /**
     * REPLACE overwrites an episode already stored under the same EPISODE_ID, download fields
     * included.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertEpisode(episode: CatchupEpisodeEntity)

    /**
     * downloadState is an Int stored as given, so callers pass the already converted value;
     * DOWNLOAD_DATE is what loadEpisodeIdsDownloadedBefore compares against.
     */
    @Query("UPDATE catchup_episodes SET DOWNLOAD_MANAGER_ID = :downloadManagerId, DOWNLOAD_STATE = :downloadState, DOWNLOAD_DATE = :downloadDate WHERE EPISODE_ID = :episodeId")
    abstract fun updateDownloadId(episodeId: String, downloadManagerId: Long, downloadState: Int, downloadDate: Date)

    /**
     * Matches rows by download id, not by episode id, so every episode sharing that id is updated.
     */
    @Query("UPDATE catchup_episodes SET DOWNLOAD_STATE = :downloadState WHERE DOWNLOAD_MANAGER_ID = :downloadManagerId")
    abstract fun updateDownloadState(downloadManagerId: Long, downloadState: DownloadState)

    @Query("SELECT * FROM catchup_episodes WHERE EPISODE_ID = :episodeId")
    abstract fun loadEpisodeById(episodeId: String): Single<CatchupEpisodeEntity>

    /**
     * Same query as loadEpisodeById, but it emits a list after each table change, empty when the
     * episode is gone, instead of failing.
     */
    @Query("SELECT * FROM catchup_episodes WHERE EPISODE_ID = :episodeId")
    abstract fun loadByEpisodeIdAsFlowableList(episodeId: String): Flowable<List<CatchupEpisodeEntity>>

    @Query("SELECT * FROM catchup_episodes WHERE EPISODE_ID IN (:episodesIds)")
    abstract fun loadByEpisodesIds(episodesIds: List<String>): Single<List<CatchupEpisodeEntity>>

    /** SHOW_TYPE 0 is ShowType.RADIO. */
    @Query("SELECT catchup_episodes.EPISODE_ID, catchup_shows.TITLE, catchup_episodes.FILE_URL AS REMOTE_URL, catchup_episodes.FILEPATH, catchup_episodes.DOWNLOAD_MANAGER_ID, 0 AS SHOW_TYPE FROM catchup_episodes INNER JOIN catchup_shows ON catchup_episodes.SHOW_ID = catchup_shows.SHOW_ID WHERE catchup_episodes.DOWNLOAD_STATE = :downloadState")
    abstract fun loadEpisodeDownloadSummaryByDownloadState(downloadState: Int): Single<List<EpisodeDownloadSummary>>

    /** Ids of the episodes downloaded before [before]. */
    @Query("SELECT EPISODE_ID FROM catchup_episodes WHERE DOWNLOAD_DATE < :before")
    abstract fun loadEpisodeIdsDownloadedBefore(before: Date): List<String>

    /**
     * Deletes by EPISODE_ID alone.
     */
    @Delete
    abstract fun deleteEpisode(episode: CatchupEpisodeEntity)
}
