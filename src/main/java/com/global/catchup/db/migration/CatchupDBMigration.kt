/*
 * Makes a one-time copy of old subscriptions into catchup_shows, guarded by a SharedPreferences
 * flag. Each old row becomes a show row marked subscribed. The old table is cleared and the flag
 * set only after every row is copied, so a failure leaves the flag unset and the next call tries
 * again.
 */
package com.global.catchup.db.migration

import android.content.Context
import com.global.catchup.CatchUpAnalytics
import com.global.db.CatchupEpisodesDao
import com.global.db.CatchupShowEntity
import com.global.db.CatchupShowsDao
import com.global.db.RadioShowSubscriptionsDao
import com.global.db.migrations.custom.CustomDBMigration
import org.koin.core.KoinComponent
import org.koin.core.inject

/** Moves the subscriptions of older installs (radio_subscriptions) into catchup_shows. */
interface CatchupDBMigration : CustomDBMigration {

    class Impl(context: Context) : CatchupDBMigration, KoinComponent {

        private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        private val subscriptionsDao: RadioShowSubscriptionsDao by inject()
        private val showsDao: CatchupShowsDao by inject()
        private val episodesDao: CatchupEpisodesDao by inject()
        private val analytics: CatchUpAnalytics by inject()

        override fun migrate() {
            if (preferences.getBoolean(KEY_DONE, false)) return
            try {
                subscriptionsDao.loadAll().forEach {
                    // The old rows carry no description, so it is written empty.
                    episodesDao.insertShow(CatchupShowEntity(it.showId, it.title, "", it.imageUrl, it.brand))
                    showsDao.updateSubscribed(it.showId, true)
                }
                subscriptionsDao.deleteAll()
                preferences.edit().putBoolean(KEY_DONE, true).apply()
                analytics.migrationSuccess()
            } catch (e: Exception) {
                // Any exception is reported with its message and swallowed, so the caller never
                // sees it.
                analytics.migrationError(e.message)
            }
        }

        private companion object {
            const val PREFERENCES = "catchup_db_migration"
            const val KEY_DONE = "subscriptions_moved"
        }
    }
}
