/*
 * Runs RevisionUpdatingStore.update inside a Single on the io scheduler.
 */
package com.global.subsync.sync

import com.global.guacamole.data.bff.subsync.SyncType
import com.global.subsync.revision.RevisionUpdatingStore
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/** Applies synced subscription data off the main thread. */
interface SyncManager {
    fun sync(syncType: SyncType, revision: String, data: List<HashMap<String, Any>>): Single<Boolean>

    class Impl(private val store: RevisionUpdatingStore) : SyncManager {
        // fromCallable defers the update until subscription, so nothing is applied unless the
        // Single is subscribed; the result is the store's answer, false for a revision already
        // stored.
        override fun sync(syncType: SyncType, revision: String, data: List<HashMap<String, Any>>): Single<Boolean> =
            Single.fromCallable { store.update(syncType, revision, data) }.subscribeOn(Schedulers.io())
    }
}
