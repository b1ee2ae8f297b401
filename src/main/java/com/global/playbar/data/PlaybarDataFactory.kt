/*
 * Maps the identifier's stream type to its playbar data. Podcasts and catch-up share
 * EpisodePlaybarData, only MyRadio receives the brand, and any other type throws
 * IllegalArgumentException.
 */
package com.global.playbar.data

import com.global.guacamole.brand.Brand
import com.global.guacamole.playback.streams.StreamType
import com.global.guacamole.playback.streams.identifiers.StreamIdentifier

/** Picks the playbar data for the kind of stream the identifier names. */
class PlaybarDataFactory {

    fun create(streamIdentifier: StreamIdentifier<*>, brand: Brand?): PlaybarDataInteractor =
        when (streamIdentifier.streamType) {
            StreamType.LIVE -> LivePlaybarData(streamIdentifier)
            StreamType.MYRADIO -> MyRadioPlaybarData(streamIdentifier, brand)
            StreamType.PLAYLIST -> PlaylistPlaybarData(streamIdentifier)
            StreamType.PODCAST, StreamType.CATCH_UP -> EpisodePlaybarData(streamIdentifier)
            else -> throw IllegalArgumentException("No expanded playbar for $streamIdentifier")
        }
}
