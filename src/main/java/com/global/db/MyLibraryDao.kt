/*
 * Declares one query that pairs each stored episode with the schedule show id of its parent show,
 * for a list of schedule ids.
 */
package com.global.db

import androidx.room.Dao
import androidx.room.Query
import io.reactivex.Single

@Dao
interface MyLibraryDao {
    @Query("SELECT shows.SCHEDULE_SHOW_ID, episodes.EPISODE_ID, episodes.FILEPATH FROM shows INNER JOIN episodes ON episodes.FK_SHOW_ID = shows.PK_SHOW_ID WHERE shows.SCHEDULE_SHOW_ID IN (:scheduleIds)")
    fun loadEpisodesByScheduleShowsIds(scheduleIds: List<String>): Single<List<ShowDownload>>
}
