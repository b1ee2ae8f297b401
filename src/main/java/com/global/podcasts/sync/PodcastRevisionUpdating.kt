/*
 * Registers itself with the revision store for podcast and podcast-subscription sync types.
 * Incoming updates are only logged, and every update call returns false.
 */
package com.global.podcasts.sync

import com.global.guacamole.data.bff.subsync.SubscriptionType
import com.global.guacamole.data.bff.subsync.SyncType
import com.global.guacamole.data.bff.subsync.getRevisionType
import com.global.guacamole.types.Logger
import com.global.subsync.revision.RevisionUpdating
import com.global.subsync.revision.RevisionUpdatingStore

class PodcastRevisionUpdating(private val revisionUpdatingStore: RevisionUpdatingStore) : RevisionUpdating
{
    companion object {
        val LOG: Logger = Logger.FACTORY.create(PodcastRevisionUpdating::class)
    }

    override fun register()
    {
        LOG.d("Registering for podcasts subscriptions and new episodes")
        // The same instance is registered for both sync types. Callers of update must therefore
        // tell them apart through the syncType argument.
        revisionUpdatingStore.register(SyncType.Podcast, this)
        revisionUpdatingStore.register(SyncType.Subscription(SubscriptionType.PODCAST), this)
    }

    override fun update(syncType: SyncType, data: List<HashMap<String, Any>>): Boolean
    {
        LOG.d("Update ${syncType.getRevisionType().name}: $data")
        // False is returned for every sync type and payload, whatever data arrives.
        return false
    }

}
