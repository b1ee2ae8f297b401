/*
 * Room DAO for radio_positions, implemented by RadioEpisodePositionsDao_Impl: insert writes a
 * whole row, the updates change one column of an existing row, and the load streams that row.
 */
package com.global.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Flowable

@Dao
interface RadioEpisodePositionsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(position: RadioEpisodePosition)

    /**
     * Changes no row when the episode has none yet, so a new episode needs insert first.
     */
    @Query("UPDATE radio_positions SET EPISODE_POSITION = :position WHERE EPISODE_ID = :episodeId")
    fun updatePosition(episodeId: String, position: Long)

    @Query("UPDATE radio_positions SET EPISODE_DURATION = :duration WHERE EPISODE_ID = :episodeId")
    fun updateDuration(episodeId: String, duration: Long)

    /** Emits the row (zero or one) again after every change to the table. */
    @Query("SELECT * FROM radio_positions WHERE EPISODE_ID = :episodeId")
    fun loadPositionByEpisodeId(episodeId: String): Flowable<List<RadioEpisodePosition>>
}
