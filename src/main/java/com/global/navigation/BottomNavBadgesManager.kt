/*
 * Exposes the My Library badge count as a stream derived from the catch-up shows database.
 */
package com.global.navigation

import com.global.core.schedule.utils.EpisodeUtils
import com.global.db.CatchupShowsDao

import io.reactivex.Flowable

interface BottomNavBadgesManager {

    val myLibraryBadgeObservable: Flowable<Int>

    class Impl(
        private val catchupShowsDao: CatchupShowsDao
    ) : BottomNavBadgesManager {
        override val myLibraryBadgeObservable: Flowable<Int>
            get() {
                // The count is re-emitted whenever the DAO flowable emits, as the sum of every
                // row's count. An empty list gives 0, and each read of this property builds a new
                // chain.
                return catchupShowsDao
                    .loadMyLibraryShowsAsFlowable(EpisodeUtils.DAYS_TO_EXPIRE)
                    .map { it.map { it.count }.sum() }
            }
    }
}
