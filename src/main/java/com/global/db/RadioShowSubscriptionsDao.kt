package com.global.db

import androidx.room.Dao
import androidx.room.Query

/** The radio_subscriptions table of older installs, read once to move its rows into catchup_shows. */
@Dao
interface RadioShowSubscriptionsDao {
    @Query("SELECT * FROM radio_subscriptions")
    fun loadAll(): List<RadioShowSubscription>

    @Query("DELETE FROM radio_subscriptions")
    fun deleteAll()
}
