/*
 * Identifier of a brand's live station stream. The companion gives Java callers static helpers to
 * read the station id and to test for a match.
 */
package com.global.guacamole.playback.streams.identifiers

import com.global.guacamole.brand.Brand
import com.global.guacamole.playback.streams.StreamType

class LiveStreamIdentifier(brand: Brand, stationId: Int) :
    BrandStreamIdentifier(StreamType.LIVE, brand, stationId) {

    companion object {
        /**
         * Accepts any brand-based identifier, My Radio included; any other identifier throws
         * ClassCastException.
         */
        @JvmStatic
        fun getStationId(identifier: StreamIdentifier<*>): Int = (identifier as BrandStreamIdentifier).stationId

        /** True when the identifier is the live stream of the given brand. */
        @JvmStatic
        fun matches(identifier: StreamIdentifier<*>, brand: Brand): Boolean =
            identifier is LiveStreamIdentifier && identifier.brand == brand
    }
}
