/*
 * Holds a catch-up show read from JSON by Gson and fills the SubscriptionShow contract, overriding
 * its title, description, station, brand id, brand name and theme. The id and imageUrl belong to
 * this class alone, and every field defaults to empty or zero.
 */
package com.global.guacamole.data.bff.catchup

import com.global.guacamole.data.bff.subsync.SubscriptionShow
import com.google.gson.annotations.SerializedName

data class CatchUpShow(
        @SerializedName("id") val id: String = "",

        @SerializedName("title") override val title: String = "",

        @SerializedName("description") override val description: String = "",

        @SerializedName("image_url") val imageUrl: String = "",

        @SerializedName("station_id") override val stationId: Int = 0,

        @SerializedName("brand_id") override val brandId: Int = 0,

        @SerializedName("brand_name") override val brandName: String = "",

        @SerializedName("brand_theme") override val brandTheme: String = ""
) : SubscriptionShow()
