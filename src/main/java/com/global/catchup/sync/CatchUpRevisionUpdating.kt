/*
 * Registers with the revision store for catch-up subscription syncs and only logs what arrives;
 * update returns false for every sync.
 */
package com.global.catchup.sync

import com.global.guacamole.data.bff.subsync.SubscriptionType
import com.global.guacamole.data.bff.subsync.SyncType
import com.global.guacamole.data.bff.subsync.getRevisionType
import com.global.guacamole.types.Logger
import com.global.subsync.revision.RevisionUpdating
import com.global.subsync.revision.RevisionUpdatingStore

class CatchUpRevisionUpdating(private val revisionUpdatingStore: RevisionUpdatingStore) : RevisionUpdating {

    override fun register() {
        LOG.d("Registering for catch-up subscriptions")
        // Registers this instance for the catch-up subscription sync type.
        revisionUpdatingStore.register(SyncType.Subscription(SubscriptionType.CATCHUP), this)
    }

    /** Catch-up subscriptions are kept on the device (catchup_shows); a synced revision is only logged. */
    override fun update(syncType: SyncType, data: List<HashMap<String, Any>>): Boolean {
        LOG.d("Update ${syncType.getRevisionType().name}: $data")
        return false
    }

    private companion object {
        val LOG: Logger = Logger.FACTORY.create(CatchUpRevisionUpdating::class)
    }
}
