/*
 * Converts values that SQLite cannot store into column values and back, in pairs that must stay
 * exact inverses: Date to epoch millis, ShowType to its ordinal, DownloadState to its dbCode, and
 * category lists to JSON through Gson. Null passes through unchanged where the types allow it.
 */
package com.global.db

import androidx.room.TypeConverter
import com.global.guacamole.download.CategoryItem
import com.global.guacamole.download.DownloadState
import com.global.guacamole.download.ShowType
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Date

/** Column conversions used by the DAOs: dates as epoch millis, enums as codes, categories as JSON. */
object DbConverters {
    private val gson = Gson()
    /**
     * The TypeToken keeps the List element type that erasure would lose, so Gson builds
     * CategoryItem objects.
     */
    private val categoriesType = object : TypeToken<List<CategoryItem>>() {}.type

    @TypeConverter @JvmStatic
    fun dateToLong(date: Date?): Long? = date?.time

    @TypeConverter @JvmStatic
    fun longToDate(value: Long?): Date? = value?.let { Date(it) }

    @TypeConverter @JvmStatic
    fun showTypeToInt(type: ShowType): Int = type.ordinal

    /**
     * The value is the ordinal, so reordering ShowType constants changes what stored rows decode
     * to. A value outside the range throws ArrayIndexOutOfBoundsException.
     */
    @TypeConverter @JvmStatic
    fun intToShowType(value: Int): ShowType = ShowType.values()[value]

    @TypeConverter @JvmStatic
    fun downloadStateToInt(state: DownloadState): Int = state.dbCode

    /**
     * An unknown code falls back to NONE instead of throwing.
     */
    @TypeConverter @JvmStatic
    fun intToDownloadState(value: Int): DownloadState =
        DownloadState.values().firstOrNull { it.dbCode == value } ?: DownloadState.NONE

    @TypeConverter @JvmStatic
    fun categoriesToString(categories: List<CategoryItem>?): String? = categories?.let { gson.toJson(it) }

    @TypeConverter @JvmStatic
    fun stringToCategories(value: String?): List<CategoryItem>? = value?.let { gson.fromJson(it, categoriesType) }
}
