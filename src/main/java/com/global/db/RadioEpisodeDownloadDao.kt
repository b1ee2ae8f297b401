/*
 * Gathers the reads and writes on the shows and episodes tables that track downloads. insert
 * places an episode under an existing or new show in one transaction. Two UPDATE queries move
 * episodes through download states, and deleteEpisode prunes shows left empty. Reads return Rx
 * types that run on subscription, except loadShowPkIdByShowId and loadByEpisodeId, which run
 * directly on the calling thread.
 */
package com.global.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.TypeConverters
import androidx.room.Update
import com.global.guacamole.download.DownloadState
import com.global.guacamole.download.ShowType
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import java.util.Date

/** Downloads of podcast (non catch-up) episodes: the shows and episodes tables. */
@Dao
@TypeConverters(DbConverters::class)
abstract class RadioEpisodeDownloadDao {

    /** Stores the episode under the show, reusing a stored row of the same show id. */
    @Transaction
    open fun insert(show: ShowsEntity, episode: EpisodesEntity) {
        // The SHOW_ID lookup comes first so that one show row serves all of its episodes.
        // insertShow adds the passed show only when the lookup returns null, and it returns the
        // new key. When a row already exists, its stored fields stay as they are and the passed
        // show's other values are dropped.
        val showPkId = loadShowPkIdByShowId(show.showId) ?: insertShow(show)
        // The episode's own fkShowId is replaced by the resolved key, so callers may leave it at
        // 0. For example, an existing show with PK 7 yields an episode stored with FK_SHOW_ID 7.
        insertEpisode(episode.copy(fkShowId = showPkId))
    }

    /**
     * If several rows share a SHOW_ID, LIMIT 1 keeps the first match. Null means no row was found.
     */
    @Query("SELECT PK_SHOW_ID FROM shows WHERE SHOW_ID = :showId LIMIT 1")
    abstract fun loadShowPkIdByShowId(showId: String): Long?

    @Insert
    abstract fun insertShow(show: ShowsEntity): Long

    /**
     * Both indices on episodes are non-unique, so REPLACE acts only on a clashing PK_EPISODE_ID.
     * With pkId 0 a new key is assigned, so inserting the same EPISODE_ID again adds a second row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertEpisode(episode: EpisodesEntity): Long

    /**
     * Finds the row by PK_SHOW_ID and rewrites every column. The Single emits the number of
     * changed rows, which is 0 when the show's pkId is not stored.
     */
    @Update
    abstract fun updateAsSingle(show: ShowsEntity): Single<Int>

    /**
     * Completes empty, without error, when no show has this href.
     */
    @Query("SELECT * FROM shows WHERE HREF = :href LIMIT 1")
    abstract fun loadShowByHref(href: String): Maybe<ShowsEntity>

    /**
     * Each element pairs the show with one of its episodes, so the show appears once per episode,
     * newest air time first. Because of the inner join, a show with no episode rows yields an
     * empty list.
     */
    @Query("SELECT shows.*, episodes.PK_EPISODE_ID AS E_PK_EPISODE_ID, episodes.FK_SHOW_ID AS E_FK_SHOW_ID, episodes.EPISODE_ID AS E_EPISODE_ID, episodes.HREF AS E_HREF, episodes.AIRTIME AS E_AIRTIME, episodes.TITLE AS E_TITLE, episodes.AUTHOR AS E_AUTHOR, episodes.SIZE AS E_SIZE, episodes.DURATION AS E_DURATION, episodes.PUB_DATE AS E_PUB_DATE, episodes.EXT_PUB_DATE AS E_EXT_PUB_DATE, episodes.REMOTE_URL AS E_REMOTE_URL, episodes.DOWNLOAD_MANAGER_ID AS E_DOWNLOAD_MANAGER_ID, episodes.DOWNLOAD_STATE AS E_DOWNLOAD_STATE, episodes.DOWNLOAD_TIME AS E_DOWNLOAD_TIME, episodes.FILEPATH AS E_FILEPATH, episodes.IMAGE_URL AS E_IMAGE_URL FROM shows INNER JOIN episodes ON episodes.FK_SHOW_ID = shows.PK_SHOW_ID WHERE shows.HREF = :href ORDER BY episodes.AIRTIME DESC")
    abstract fun loadShowAndEpisodesByShowHref(href: String): Single<List<ShowAndEpisode>>

    /** One row per show of the type with at least one episode row, newest download first. */
    @Query("SELECT shows.SHOW_ID, shows.TITLE, shows.AUTHOR, shows.BRAND, episodes.IMAGE_URL AS EPISODE_IMAGE, MAX(episodes.DOWNLOAD_TIME) AS LAST_DOWNLOAD FROM shows INNER JOIN episodes ON episodes.FK_SHOW_ID = shows.PK_SHOW_ID WHERE shows.SHOW_TYPE = :showType GROUP BY shows.PK_SHOW_ID ORDER BY LAST_DOWNLOAD DESC")
    abstract fun loadShowDownloadsSummaryAsFlowable(showType: ShowType): Flowable<List<ShowDownloadsSummary>>

    /**
     * Matches by EPISODE_ID, so every row with that id is updated. downloadState is the stored
     * int, not the enum.
     */
    @Query("UPDATE episodes SET DOWNLOAD_MANAGER_ID = :downloadManagerId, DOWNLOAD_STATE = :downloadState, DOWNLOAD_TIME = :downloadDate WHERE EPISODE_ID = :episodeId")
    abstract fun updateDownloadId(episodeId: String, downloadManagerId: Long, downloadState: Int, downloadDate: Date)

    /**
     * Keyed on the download-manager id, which the DOWNLOAD_MANAGER_ID index serves. Every row
     * holding that id changes.
     */
    @Query("UPDATE episodes SET DOWNLOAD_STATE = :downloadState WHERE DOWNLOAD_MANAGER_ID = :downloadManagerId")
    abstract fun updateDownloadState(downloadManagerId: Long, downloadState: DownloadState)

    /**
     * When no episode matches, the Single fails with EmptyResultSetException instead of emitting.
     */
    @Query("SELECT * FROM episodes WHERE EPISODE_ID = :episodeId LIMIT 1")
    abstract fun loadEpisodeById(episodeId: String): Single<EpisodesEntity>

    /**
     * Runs on the calling thread and returns null when no row matches.
     */
    @Query("SELECT * FROM episodes WHERE EPISODE_ID = :episodeId LIMIT 1")
    abstract fun loadByEpisodeId(episodeId: String): EpisodesEntity?

    @Query("SELECT * FROM episodes WHERE EPISODE_ID = :episodeId")
    abstract fun loadByEpisodeIdAsFlowableList(episodeId: String): Flowable<List<EpisodesEntity>>

    /**
     * Re-emits the list whenever episodes or shows change, ordered by air time with the newest
     * first.
     */
    @Query("SELECT episodes.* FROM episodes INNER JOIN shows ON episodes.FK_SHOW_ID = shows.PK_SHOW_ID WHERE shows.SHOW_ID = :showId ORDER BY episodes.AIRTIME DESC")
    abstract fun loadEpisodeDownloadsByShowIdAsFlowable(showId: String): Flowable<List<EpisodesEntity>>

    /**
     * The state is compared as its stored int, and the join adds each episode's SHOW_TYPE to the
     * summary.
     */
    @Query("SELECT episodes.EPISODE_ID, episodes.TITLE, episodes.REMOTE_URL, episodes.FILEPATH, episodes.DOWNLOAD_MANAGER_ID, shows.SHOW_TYPE FROM episodes INNER JOIN shows ON episodes.FK_SHOW_ID = shows.PK_SHOW_ID WHERE episodes.DOWNLOAD_STATE = :downloadState")
    abstract fun loadEpisodeDownloadSummaryByDownloadState(downloadState: Int): Single<List<EpisodeDownloadSummary>>

    /**
     * Completes empty when no episode has this id.
     */
    @Query("SELECT shows.* FROM shows INNER JOIN episodes ON episodes.FK_SHOW_ID = shows.PK_SHOW_ID WHERE episodes.EPISODE_ID = :episodeId LIMIT 1")
    abstract fun loadShowByEpisodeId(episodeId: String): Maybe<ShowsEntity>

    /** Deletes the episode, and its show once no episode is left. */
    @Transaction
    open fun deleteEpisode(episode: EpisodesEntity) {
        // The row goes first, so the sweep that follows sees its show as empty when this was the
        // show's last episode.
        deleteEpisodeRow(episode)
        // Removes every show that has no episodes, not only the show of this episode.
        deleteShowsWithoutEpisodes()
    }

    /**
     * Deletes by PK_EPISODE_ID alone. No other field of the passed entity is compared.
     */
    @Delete
    abstract fun deleteEpisodeRow(episode: EpisodesEntity)

    /**
     * NOT EXISTS keeps any show that still has at least one episode row.
     */
    @Query("DELETE FROM shows WHERE NOT EXISTS (SELECT 1 FROM episodes WHERE episodes.FK_SHOW_ID = shows.PK_SHOW_ID)")
    abstract fun deleteShowsWithoutEpisodes()

}
