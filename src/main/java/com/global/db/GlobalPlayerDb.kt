/*
 * Declares the Room database over seven entity tables and exposes one DAO getter per data area.
 * Each DAO implementation holds this database and runs its SQL against it.
 */
package com.global.db

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [RadioShowSubscription::class, RadioEpisodePosition::class, ShowsEntity::class, EpisodesEntity::class,
        RevisionsEntity::class, CatchupShowEntity::class, CatchupEpisodeEntity::class],
    version = 12
)
abstract class GlobalPlayerDb : RoomDatabase() {
    abstract fun radioShowSubscriptionsDao(): RadioShowSubscriptionsDao
    /**
     * Serves the shows and episodes tables used for episode downloads.
     */
    abstract fun radioEpisodeDownloadDao(): RadioEpisodeDownloadDao
    abstract fun radioEpisodePositionsDao(): RadioEpisodePositionsDao
    abstract fun myLibraryDao(): MyLibraryDao
    abstract fun revisionsDao(): RevisionsDao
    abstract fun catchupShowsDao(): CatchupShowsDao
    abstract fun catchupEpisodesDao(): CatchupEpisodesDao
}
