package com.global.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** The last sync revision seen for one revision type. */
@Entity(tableName = "revisions")
data class RevisionsEntity(
    @PrimaryKey @ColumnInfo(name = "TYPE") val type: String,
    @ColumnInfo(name = "VALUE") val value: String
)
