package com.sylerio.guacamole.injection

import com.global.guacamole.playback.streams.CatchUpStreamModel
import com.global.guacamole.playback.streams.PodcastStreamModel
import com.global.guacamole.playback.streams.StreamType
import com.global.guacamole.playback.streams.identifiers.BrandStreamIdentifier
import com.global.guacamole.playback.streams.identifiers.GenericStreamIdentifier
import com.global.guacamole.playback.streams.identifiers.PlaylistStreamIdentifier
import com.global.guacamole.playback.streams.identifiers.StreamIdentifier
import com.sylerio.guacamole.live.injection.LiveForegroundModule

/** Picks the graph that fills a playbar for a stream. */
class InjectorResolver {

    companion object {

        fun fromStreamIdentifier(identifier: StreamIdentifier<*>): PlaybarInjector =
            when (identifier.streamType) {
                StreamType.LIVE -> InjectorProvider.getBrandInjector(BrandStreamIdentifier.getBrand(identifier))
                    .createLiveForegroundComponent(LiveForegroundModule())
                StreamType.MYRADIO -> InjectorProvider.getMyRadioComponent(BrandStreamIdentifier.getBrand(identifier))
                StreamType.PLAYLIST -> InjectorProvider.getPlaylistInjector(PlaylistStreamIdentifier.getPlaylistLink(identifier))
                StreamType.PODCAST -> InjectorProvider.getPodcastForegroundInjector(
                    (identifier as GenericStreamIdentifier<*>).streamModel as PodcastStreamModel
                )
                StreamType.CATCH_UP -> InjectorProvider.getCatchUpForegroundInjector(
                    (identifier as GenericStreamIdentifier<*>).streamModel as CatchUpStreamModel
                )
                else -> throw IllegalArgumentException("No playbar graph for $identifier")
            }
    }
}
