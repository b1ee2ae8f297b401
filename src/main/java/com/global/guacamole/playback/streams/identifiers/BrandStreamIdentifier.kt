/*
 * Base identifier for a brand's station streams. Equality and hashing add the brand on top of the
 * class, type and station id.
 */
package com.global.guacamole.playback.streams.identifiers

import com.global.guacamole.brand.Brand
import com.global.guacamole.playback.streams.StreamType

/** A station stream of a brand; the id is the station id. */
abstract class BrandStreamIdentifier(
    streamType: StreamType,
    val brand: Brand,
    val stationId: Int
) : StreamIdentifier<Int>(streamType, stationId) {

    /**
     * super.equals already requires the same class, so this cast cannot fail. The brand must match
     * too, so the same station id under another brand is not equal.
     */
    override fun equals(other: Any?): Boolean =
        super.equals(other) && (other as BrandStreamIdentifier).brand == brand

    override fun hashCode(): Int = 31 * super.hashCode() + brand.hashCode()

    companion object {
        // Throws ClassCastException when the identifier is not brand-based.
        @JvmStatic
        fun getBrand(identifier: StreamIdentifier<*>): Brand = (identifier as BrandStreamIdentifier).brand
    }
}
