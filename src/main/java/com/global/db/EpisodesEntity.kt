/*
 * Describes one row of the episodes table as a Room entity. Each row points through FK_SHOW_ID at
 * a row in shows, and deleting that show deletes its episodes by cascade. The two indices serve
 * the lookups by parent show and by download-manager id in RadioEpisodeDownloadDao. A pkId of 0
 * lets SQLite assign the key when the row is inserted.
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

/** A downloaded (or downloading) episode of a row in shows; startDate is the air time. */
@Entity(
    tableName = "episodes",
    foreignKeys = [ForeignKey(entity = ShowsEntity::class, parentColumns = ["PK_SHOW_ID"], childColumns = ["FK_SHOW_ID"], onDelete = ForeignKey.CASCADE)],
    indices = [Index("FK_SHOW_ID"), Index("DOWNLOAD_MANAGER_ID")]
)
/**
 * DbConverters applies to this entity's fields. startDate and downloadDate are stored as the Long
 * from dateToLong, and downloadState as the int from downloadStateToInt, which is how the
 * insertion adapter binds them.
 */
@TypeConverters(DbConverters::class)
data class EpisodesEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "PK_EPISODE_ID") val pkId: Long = 0,
    @ColumnInfo(name = "FK_SHOW_ID") val fkShowId: Long = 0,
    @ColumnInfo(name = "EPISODE_ID") val episodeId: String,
    @ColumnInfo(name = "HREF") val href: String?,
    @ColumnInfo(name = "AIRTIME") val startDate: Date,
    @ColumnInfo(name = "TITLE") val title: String,
    @ColumnInfo(name = "AUTHOR") val author: String?,
    @ColumnInfo(name = "SIZE") val size: Long,
    @ColumnInfo(name = "DURATION") val duration: Long,
    @ColumnInfo(name = "PUB_DATE") val pubDate: String?,
    @ColumnInfo(name = "EXT_PUB_DATE") val extPubDate: String?,
    @ColumnInfo(name = "REMOTE_URL") val remoteFilePath: String,
    @ColumnInfo(name = "DOWNLOAD_MANAGER_ID") val downloadManagerId: Long,
    @ColumnInfo(name = "DOWNLOAD_STATE") val downloadState: DownloadState,
    @ColumnInfo(name = "DOWNLOAD_TIME") val downloadDate: Date,
    @ColumnInfo(name = "FILEPATH") val filePath: String,
    @ColumnInfo(name = "IMAGE_URL") val imageUrl: String
) {
    /**
     * NONE's dates are both Date(0), the start of the epoch. In a list ordered by air time or
     * download time, it therefore sorts before every later date.
     */
    companion object {
        /** Stands for "no row" where a stream needs a value. */
        @JvmField
        val NONE = EpisodesEntity(
            episodeId = "", href = null, startDate = Date(0), title = "", author = null, size = 0, duration = 0,
            pubDate = null, extPubDate = null, remoteFilePath = "", downloadManagerId = 0,
            downloadState = DownloadState.NONE, downloadDate = Date(0), filePath = "", imageUrl = ""
        )
    }
}
