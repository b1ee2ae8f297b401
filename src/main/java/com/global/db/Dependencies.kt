/*
 * Registers with Koin one Room database, built from the application context under DB_NAME, and one
 * instance of each DAO taken from it, so all consumers share one database.
 */
package com.global.db

import androidx.room.Room
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

private const val DB_NAME = "global_player.db"

val dbModule = module {
    single<GlobalPlayerDb> {
        // When no migration path covers a schema version change, Room rebuilds the database and
        // its rows are lost.
        Room.databaseBuilder(androidContext(), GlobalPlayerDb::class.java, DB_NAME)
            .fallbackToDestructiveMigration()
            .build()
    }
    single { get<GlobalPlayerDb>().radioShowSubscriptionsDao() }
    single { get<GlobalPlayerDb>().radioEpisodeDownloadDao() }
    single { get<GlobalPlayerDb>().radioEpisodePositionsDao() }
    single { get<GlobalPlayerDb>().myLibraryDao() }
    single { get<GlobalPlayerDb>().revisionsDao() }
    single { get<GlobalPlayerDb>().catchupShowsDao() }
    single { get<GlobalPlayerDb>().catchupEpisodesDao() }
}
