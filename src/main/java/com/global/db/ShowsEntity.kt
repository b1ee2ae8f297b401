package com.global.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.global.guacamole.download.CategoryItem
import com.global.guacamole.download.ShowType

/** A show with downloaded episodes; brand holds the Brand name. */
@Entity(tableName = "shows", indices = [Index("SCHEDULE_SHOW_ID"), Index("SHOW_ID")])
@TypeConverters(DbConverters::class)
data class ShowsEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "PK_SHOW_ID") val pkId: Long = 0,
    @ColumnInfo(name = "SCHEDULE_SHOW_ID") val scheduleShowId: Int,
    @ColumnInfo(name = "SHOW_ID") val showId: String,
    @ColumnInfo(name = "HREF") val href: String?,
    @ColumnInfo(name = "BRAND") val brand: String,
    @ColumnInfo(name = "TITLE") val title: String,
    @ColumnInfo(name = "AUTHOR") val author: String?,
    @ColumnInfo(name = "SHOW_TYPE") val showType: ShowType,
    @ColumnInfo(name = "IMAGE_URL") val imageUrl: String,
    @ColumnInfo(name = "DESCRIPTION") val description: String?,
    @ColumnInfo(name = "CATEGORIES") val categories: List<CategoryItem>?
)
