package com.global.subsync.revision

import com.global.guacamole.data.bff.subsync.SyncType

/** Receives the synced data of the sync types it registers for. */
interface RevisionUpdating {
    fun register()

    /** Applies the data of a new revision; true when it was applied and the revision may be stored. */
    fun update(syncType: SyncType, data: List<HashMap<String, Any>>): Boolean
}
