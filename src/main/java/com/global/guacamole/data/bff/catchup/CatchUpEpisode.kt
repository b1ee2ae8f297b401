/*
 * Holds one catch-up episode as read from JSON by Gson, with each JSON key bound to a property
 * through @SerializedName. The nested enums map the status and date_status strings to constants,
 * and SubscriptionState models a subscribe toggle separately from the JSON. That toggle moves from
 * a settled state to an in-progress one with nextState, and lastState rolls it back.
 */
package com.global.guacamole.data.bff.catchup

import com.global.guacamole.data.bff.navigation.Link
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

/**
 * Every constructor parameter has a default, so an episode can be built with no arguments; both
 * dates default to the time of construction.
 */
data class CatchUpEpisode(
        @SerializedName("id") val id: String = "",

        @SerializedName("title") val title: String = "",

        @SerializedName("show_id") val showId: String = "",

        @SerializedName("show_title") val showTitle: String = "",

        @SerializedName("description") val description: String = "",

        @SerializedName("image_url") val imageUrl: String = "",

        @SerializedName("time_slot") val timeSlot: String = "",

        @SerializedName("theme_key") val themeKey: String = "",

        @SerializedName("file_url") val fileUrl: String = "",

        @SerializedName("brand_id") val brandId: Int = 0,

        @SerializedName("station_id") val stationId: Int = 0,

        @SerializedName("start_date") val startDate: Date = Date(),

        @SerializedName("end_date") val endDate: Date = Date(),

        @SerializedName("status") val status: StatusType = StatusType.SCHEDULED,

        @SerializedName("date_status") val dateStatus: DateStatus = DateStatus.FUTURE,

        @SerializedName("link") val link: Link = Link(),

        @SerializedName("offset_ms") val offsetMs: Long = 0
) : Serializable {

    enum class StatusType(val status: String) {
        @SerializedName("PUBLISHED")
        PUBLISHED("PUBLISHED"),
        @SerializedName("SCHEDULED")
        SCHEDULED("SCHEDULED"),
        @SerializedName("LIVE")
        LIVE("LIVE"),
        @SerializedName("NOT_AVAILABLE")
        NOT_AVAILABLE("NOT_AVAILABLE")
    }

    enum class DateStatus(val dateStatus: String) {
        @SerializedName("PAST")
        PAST("PAST"),
        @SerializedName("FUTURE")
        FUTURE("FUTURE"),
        @SerializedName("PRESENT")
        PRESENT("PRESENT")
    }

    /**
     * Carries no serialized names and is not a field of the episode; it has two settled states and
     * two in-progress states.
     */
    enum class SubscriptionState {
        SUBSCRIBED, UNSUBSCRIBED,
        SUBSCRIBING, UNSUBSCRIBING;

        companion object {
            fun fromSubscribed(isSubscribed: Boolean): SubscriptionState =
                    if (isSubscribed) SUBSCRIBED else UNSUBSCRIBED
        }

        /**
         * From a settled state this moves toward the opposite one, for example SUBSCRIBED gives
         * UNSUBSCRIBING. An in-progress state returns itself, so calling it again while a change
         * is pending leaves the state unchanged.
         */
        fun nextState(): SubscriptionState {
            return when (this) {
                SUBSCRIBED -> {
                    UNSUBSCRIBING
                }
                UNSUBSCRIBED -> {
                    SUBSCRIBING
                }
                SUBSCRIBING,
                UNSUBSCRIBING -> {
                    this
                }
            }
        }

        /**
         * Undoes nextState for in-progress states, for example SUBSCRIBING back to UNSUBSCRIBED;
         * settled states come back as they are.
         */
        fun lastState(): SubscriptionState {
            return when (this) {
                SUBSCRIBING -> UNSUBSCRIBED
                UNSUBSCRIBING -> SUBSCRIBED
                else -> {
                    this
                }
            }
        }
    }
}
