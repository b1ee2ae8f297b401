package com.global.guacamole.data.bff.adverts

import com.global.guacamole.data.bff.DAXConstants
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Data transfer object for requesting DAX adverts
 */
open class DaxRequestDTO(
		@SerializedName(DAXConstants.PARAM_BUNDLE_ID)
		var bundleId: String? = null,

		@SerializedName(DAXConstants.PARAM_VERSION)
		var version: String? = null,

		@SerializedName(DAXConstants.PARAM_PLATFORM)
		var platform: String? = null,

		@SerializedName(DAXConstants.PARAM_PLAYER)
		var player: String? = null,

		@SerializedName(DAXConstants.PARAM_LAT)
		var latitude: String? = null,

		@SerializedName(DAXConstants.PARAM_LONG)
		var longitude: String? = null,

		@SerializedName(DAXConstants.PARAM_NIELSEN_ID)
		var nielsenId: String? = null,

		@SerializedName(DAXConstants.PARAM_LISTENER_ID)
		var listenerId: String? = null,

		@SerializedName(DAXConstants.PARAM_AIS_DELIVERY)
		var aisDelivery: String? = null,

		@SerializedName(DAXConstants.PARAM_IAB_CONSENT)
		var consent: String? = null
): Serializable
