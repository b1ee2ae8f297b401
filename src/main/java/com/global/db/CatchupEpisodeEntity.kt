/*
 * Maps one catchup_episodes row. Each episode belongs to a catchup_shows row through SHOW_ID, and
 * deleting that show deletes its episodes by cascade. The index on DOWNLOAD_MANAGER_ID serves the
 * lookups and updates that match on the download id. A new episode starts with an empty file path,
 * download id 0 and the NONE download state unless told otherwise.
 */
package com.global.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.global.guacamole.download.DownloadState
import java.util.Date

/** A catch-up episode of a row in catchup_shows, with its download fields. */
@Entity(
    tableName = "catchup_episodes",
    foreignKeys = [ForeignKey(entity = CatchupShowEntity::class, parentColumns = ["SHOW_ID"], childColumns = ["SHOW_ID"], onDelete = ForeignKey.CASCADE)],
    indices = [Index("DOWNLOAD_MANAGER_ID")]
)
/**
 * The Date and DownloadState columns are stored and read back through DbConverters.
 */
@TypeConverters(DbConverters::class)
data class CatchupEpisodeEntity(
    @PrimaryKey @ColumnInfo(name = "EPISODE_ID") val episodeId: String,
    @ColumnInfo(name = "SHOW_ID") val showId: String,
    @ColumnInfo(name = "START_DATE") val startDate: Date,
    @ColumnInfo(name = "END_DATE") val endDate: Date? = null,
    @ColumnInfo(name = "FILE_URL") val fileRemoteUrl: String,
    @ColumnInfo(name = "FILEPATH") val filePath: String = "",
    @ColumnInfo(name = "DOWNLOAD_MANAGER_ID") val downloadManagerId: Long = 0,
    @ColumnInfo(name = "DOWNLOAD_STATE") val downloadState: DownloadState = DownloadState.NONE,
    @ColumnInfo(name = "DOWNLOAD_DATE") val downloadDate: Date? = null,
    @ColumnInfo(name = "SEEN") val seen: Boolean? = null
) {
    /**
     * A shared placeholder built from the required fields only, with every other field at its
     * default.
     */
    companion object {
        /** Stands for "no row" where a stream needs a value. */
        @JvmField
        val NONE = CatchupEpisodeEntity(episodeId = "", showId = "", startDate = Date(0), fileRemoteUrl = "")
    }
}
