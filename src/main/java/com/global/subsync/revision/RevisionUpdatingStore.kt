package com.global.subsync.revision

import com.global.db.RevisionsDao
import com.global.db.RevisionsEntity
import com.global.guacamole.data.bff.subsync.SyncType
import com.global.guacamole.data.bff.subsync.getRevisionType

/** Routes each new revision of a sync type to the updaters registered for it, and stores the revision once applied. */
class RevisionUpdatingStore(private val revisionsDao: RevisionsDao) {

    private val updaters = mutableMapOf<SyncType, MutableList<RevisionUpdating>>()

    @Synchronized
    fun register(syncType: SyncType, updating: RevisionUpdating) {
        updaters.getOrPut(syncType) { mutableListOf() }.add(updating)
    }

    /** Returns whether the revision was new and applied. */
    fun update(syncType: SyncType, revision: String, data: List<HashMap<String, Any>>): Boolean {
        val type = syncType.getRevisionType().name
        if (revisionsDao.loadRevision(type)?.value == revision) return false
        val targets = synchronized(this) { updaters[syncType].orEmpty().toList() }
        val applied = targets.map { it.update(syncType, data) }.any { it }
        if (applied) revisionsDao.insert(RevisionsEntity(type, revision))
        return applied
    }
}
