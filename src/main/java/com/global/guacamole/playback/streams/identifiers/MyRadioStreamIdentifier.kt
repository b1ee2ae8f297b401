package com.global.guacamole.playback.streams.identifiers

import com.global.guacamole.brand.Brand
import com.global.guacamole.playback.streams.StreamType

class MyRadioStreamIdentifier(brand: Brand, stationId: Int) :
    BrandStreamIdentifier(StreamType.MYRADIO, brand, stationId) {

    companion object {
        @JvmStatic
        fun getStationId(identifier: StreamIdentifier<*>): Int = (identifier as BrandStreamIdentifier).stationId

        /** True when the identifier is the My Radio stream of the given brand. */
        @JvmStatic
        fun matches(identifier: StreamIdentifier<*>, brand: Brand): Boolean =
            identifier is MyRadioStreamIdentifier && identifier.brand == brand
    }
}
