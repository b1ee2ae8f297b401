/*
 * Collects the string keys that the advert request object uses as its Gson field names, together
 * with fixed values meant to be sent under some of those keys.
 */
package com.global.guacamole.data.bff

class DAXConstants {

	companion object {
		const val PARAM_PLATFORM = "dax_platform"
        const val PARAM_VERSION = "dax_version"
        const val PARAM_BUNDLE_ID = "dax_bi"
		const val PARAM_PLAYER = "dax_player"
		const val PARAM_NIELSEN_ID = "nlsid"
		const val PARAM_AIS_DELIVERY = "aisDelivery"
		const val PARAM_LAT = "dax_lat"
		const val PARAM_LONG = "dax_long"
		const val PARAM_LISTENER_ID = "dax_listenerid"
		/**
		 * This key names the request's consent field in serialized output.
		 */
		const val PARAM_IAB_CONSENT = "gdpr_consent"

		const val VALUE_PLATFORM = "Android"
		const val VALUE_AIS_DELIVERY_STREAM = "streaming"
		const val VALUE_AIS_DELIVERY_DOWNLOAD = "download"
	}
}
