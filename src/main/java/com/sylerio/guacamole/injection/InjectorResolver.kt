/*
 * Maps a stream identifier, by its stream type, to the dependency graphs that serve it.
 * fromStreamIdentifier returns the graph that injects a PlaybarFragment. streamPlayerModel returns
 * the player model from that stream's background graph. Both get their graphs from
 * InjectorProvider. A playlist uses one graph for both jobs, while live, podcast and catch-up
 * streams go through separate foreground and background getters.
 */
package com.sylerio.guacamole.injection

import com.global.core.player.IStreamPlayerModel
import com.global.guacamole.playback.streams.CatchUpStreamModel
import com.global.guacamole.playback.streams.PodcastStreamModel
import com.global.guacamole.playback.streams.StreamType
import com.global.guacamole.playback.streams.identifiers.BrandStreamIdentifier
import com.global.guacamole.playback.streams.identifiers.GenericStreamIdentifier
import com.global.guacamole.playback.streams.identifiers.PlaylistStreamIdentifier
import com.global.guacamole.playback.streams.identifiers.StreamIdentifier
import com.sylerio.guacamole.live.injection.LiveForegroundModule

/** Picks the graphs that serve a stream: the one filling its playbar and the one holding its player model. */
class InjectorResolver {

    companion object {

        /**
         * Types without a branch, such as NONE and LIVE_VIDEO, throw IllegalArgumentException.
         * LIVE_VIDEO does have a player model in streamPlayerModel but has no playbar graph here.
         */
        fun fromStreamIdentifier(identifier: StreamIdentifier<*>): PlaybarInjector =
            when (identifier.streamType) {
                // Each call builds a new LiveForegroundComponent from the brand graph, with a new
                // LiveForegroundModule.
                StreamType.LIVE -> InjectorProvider.getBrandInjector(BrandStreamIdentifier.getBrand(identifier))
                    .createLiveForegroundComponent(LiveForegroundModule())
                StreamType.MYRADIO -> InjectorProvider.getMyRadioComponent(BrandStreamIdentifier.getBrand(identifier))
                StreamType.PLAYLIST -> InjectorProvider.getPlaylistInjector(PlaylistStreamIdentifier.getPlaylistLink(identifier))
                // Podcast and catch-up identifiers must be a GenericStreamIdentifier carrying the
                // matching model class. Otherwise the casts throw ClassCastException.
                StreamType.PODCAST -> InjectorProvider.getPodcastForegroundInjector(
                    (identifier as GenericStreamIdentifier<*>).streamModel as PodcastStreamModel
                )
                StreamType.CATCH_UP -> InjectorProvider.getCatchUpForegroundInjector(
                    (identifier as GenericStreamIdentifier<*>).streamModel as CatchUpStreamModel
                )
                else -> throw IllegalArgumentException("No playbar graph for $identifier")
            }

        /** MyRadio plays through the brand's live player model, the only one in its streamModelMap. */
        fun streamPlayerModel(identifier: StreamIdentifier<*>): IStreamPlayerModel =
            when (identifier.streamType) {
                // MyRadio shares the brand's LIVE entry. getValue throws NoSuchElementException if
                // the map has no LIVE key.
                StreamType.LIVE, StreamType.MYRADIO -> InjectorProvider.getBackgroundBrandInjector(BrandStreamIdentifier.getBrand(identifier))
                    .streamModelMap.getValue(StreamType.LIVE)
                StreamType.PLAYLIST -> InjectorProvider.getPlaylistInjector(PlaylistStreamIdentifier.getPlaylistLink(identifier)).streamModel
                StreamType.PODCAST -> InjectorProvider.getPodcastBackgroundInjector(
                    (identifier as GenericStreamIdentifier<*>).streamModel as PodcastStreamModel
                ).getStreamModel()
                StreamType.CATCH_UP -> InjectorProvider.getCatchUpBackgroundInjector(
                    (identifier as GenericStreamIdentifier<*>).streamModel as CatchUpStreamModel
                ).getStreamModel()
                // The id must be a String, or the cast throws ClassCastException. Unhandled types
                // here throw UnsupportedOperationException, unlike the IllegalArgumentException
                // thrown by fromStreamIdentifier.
                StreamType.LIVE_VIDEO -> InjectorProvider.getLiveVideoBackgroundInjector(identifier.id as String).getStreamModel()
                else -> throw UnsupportedOperationException("No player model for $identifier")
            }
    }
}
