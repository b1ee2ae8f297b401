/*
 * Room DAO for revisions: insert replaces the row of the same TYPE, and loadRevision returns that
 * row or null.
 */
package com.global.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface RevisionsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(revision: RevisionsEntity)

    @Query("SELECT * FROM revisions WHERE TYPE = :type")
    fun loadRevision(type: String): RevisionsEntity?
}
