/*
 * Resolves the URL a podcast episode should be played from. A downloaded copy is returned at once;
 * otherwise the Nielsen segments and the last known location are zipped together, and episodes
 * with ads get their stream URL decorated by the in-audio ads coordinator. Both source Singles are
 * built once, in the constructor, and each subscription to a returned URL subscribes to them
 * again.
 */
package com.global.podcasts.playback.player

import com.global.core.NielsenProvider
import com.global.core.location.GetLastKnownLocationInteractor
import com.global.corecontracts.ads.InAudioStreamAdsCoordinator
import com.global.guacamole.data.NielsenUserData
import com.global.guacamole.data.location.Location
import com.global.guacamole.playback.streams.PodcastModel

import io.reactivex.Single
import io.reactivex.functions.BiFunction

interface PodcastUrlBuilder {
    fun buildUrl(podcast: PodcastModel): Single<String>

    class Impl(private val inAudioStreamAdsCoordinator: InAudioStreamAdsCoordinator, nielsen: NielsenProvider,
               lastKnownLocationInteractor: GetLastKnownLocationInteractor
    ) : PodcastUrlBuilder
    {
        // firstOrError keeps only the first segments emission. If the stream completes without
        // one, this Single errors and so does every non-downloaded URL.
        private val nielsenObservable = nielsen.loadSegments().firstOrError()
        private val locationObservable: Single<Location> =
                lastKnownLocationInteractor.getLastKnownLocation(150L)

        override fun buildUrl(podcast: PodcastModel): Single<String>
        {
            // A downloaded episode skips the Nielsen and location lookups entirely.
            podcast.downloadedUrl?.let { return Single.just(it) }
            // The zip waits for both values even when the episode has no ads. A failure in either
            // source therefore fails the URL for ad-free episodes too.
            return Single.zip(nielsenObservable, locationObservable,
                    BiFunction<NielsenUserData, Location, String> { nielsen, location ->

                        if (podcast.hasAds) {
                            inAudioStreamAdsCoordinator.decorateUrl(podcast.playUrl, nielsen, location)
                        }
                        else {
                            podcast.playUrl
                        }
                    }
            )
        }
    }
}
