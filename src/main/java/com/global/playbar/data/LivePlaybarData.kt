/*
 * Playbar data for a brand's live station. The brand and station id are read from the identifier
 * when the object is built, so the identifier must be a BrandStreamIdentifier. Metadata combines
 * the brand's localized tag line with the station's on-air episode. The episode is turned into
 * live track info, or TrackInfo.EMPTY when nothing is on air. Controls show the live label, allow
 * casting and use skip as the action.
 */
package com.global.playbar.data

import com.global.core.IResourceProvider
import com.global.core.schedule.models.ScheduleEpisode
import com.global.core.schedule.utils.EpisodeTrackInfoFactory
import com.global.corecontracts.stations.ILocalizationModel
import com.global.guacamole.brand.Brand
import com.global.guacamole.playback.live.models.ILiveEpisodeObservable
import com.global.guacamole.playback.streams.AudioPlaybackOrigin
import com.global.guacamole.playback.streams.identifiers.BrandStreamIdentifier
import com.global.guacamole.playback.streams.identifiers.StreamIdentifier
import com.global.guacamole.playback.tracks.data.IImageUrl
import com.global.guacamole.playback.tracks.data.ITrackInfo
import com.global.guacamole.playback.tracks.data.TrackInfo
import com.global.guacamole.utils.rx2.mapOptional
import com.global.guacamole.utils.rx2.orElse
import com.global.playbar.R
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import org.koin.core.KoinComponent
import org.koin.core.inject

/** A brand's live station: stop only, cast allowed, its action skips to MyRadio; shows the station's tag line and the show on air. */
class LivePlaybarData(streamIdentifier: StreamIdentifier<*>) : PlaybarDataInteractor, KoinComponent {

    /**
     * Koin resolves each of these on the first metadata subscription.
     */
    private val liveEpisodeObservable: ILiveEpisodeObservable by inject()
    private val episodeTrackInfoFactory: EpisodeTrackInfoFactory by inject()
    private val localizationModel: ILocalizationModel by inject()
    private val resources: IResourceProvider by inject()

    private val brand: Brand = BrandStreamIdentifier.getBrand(streamIdentifier)
    /**
     * Throws ClassCastException when the identifier is any other kind.
     */
    private val stationId: Int = (streamIdentifier as BrandStreamIdentifier).stationId

    override val controls = PlaybarControls(hasLiveLabel = true, canCast = true, actionType = PlaybarActionType.SKIP)

    /**
     * combineLatest emits only once both sources have produced a value, then rebuilds the metadata
     * whenever either changes. For example, a tag line with no episode on air gives that tag line
     * as the title and a now-playing entry with empty texts and IImageUrl.EMPTY. The header
     * formats the live string with the brand's title.
     */
    override val metadata: Observable<PlaybarMetadata>
        get() = Observables.combineLatest(
            localizationModel.getDetailsObservable(brand).map { it.station.tagLine },
            liveEpisodeObservable.getOnAirEpisode(stationId)
                .map(mapOptional { episode: ScheduleEpisode -> episodeTrackInfoFactory.createLive(episode) })
                .map(orElse<ITrackInfo>(TrackInfo.EMPTY))
        ) { tagLine, show ->
            PlaybarMetadata(
                title = tagLine,
                header = resources.getString(R.string.expanded_playbar_header_live, brand.title),
                nowPlayingData = NowPlayingData(show.title ?: "", show.artist ?: "", show.imageUrl ?: IImageUrl.EMPTY)
            )
        }

    /**
     * A live stream always reports the remote origin.
     */
    override val playbackOrigin: Observable<AudioPlaybackOrigin>
        get() = Observable.just(AudioPlaybackOrigin.REMOTE)

    override val analyticsName: String
        get() = ANALYTICS_NAME

    /**
     * The station id is sent as text; for example, station 12 gives "12".
     */
    override val analyticsExtras: Map<String, String>
        get() = mapOf(ANALYTICS_BRAND to brand.title, ANALYTICS_STATION_ID to stationId.toString())

    /**
     * These keys are public constants, so other code can read the same keys.
     */
    companion object {
        const val ANALYTICS_NAME = "live"
        const val ANALYTICS_BRAND = "brand"
        const val ANALYTICS_STATION_ID = "station_id"
    }
}
