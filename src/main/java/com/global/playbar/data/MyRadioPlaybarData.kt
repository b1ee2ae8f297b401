/*
 * Builds the playbar state for a brand's my radio stream: fixed controls, a REMOTE playback
 * origin, analytics fields and a metadata stream. Each read of metadata joins three injected
 * sources for the brand with combineLatest: the tracklist, the on-air episode turned into track
 * info, and the station tag line. Each combination becomes one PlaybarMetadata. A SONG track fills
 * the now-playing title and artist, and any other track type falls back to the show's image. With
 * a null brand, metadata is a single EMPTY value and the analytics extras are empty.
 */
package com.global.playbar.data

import com.global.core.IResourceProvider
import com.global.core.schedule.models.ScheduleEpisode
import com.global.core.schedule.utils.EpisodeTrackInfoFactory
import com.global.corecontracts.ITracklistObservableFactory
import com.global.corecontracts.stations.ILocalizationModel
import com.global.guacamole.brand.Brand
import com.global.guacamole.data.tracks.TrackType
import com.global.guacamole.playback.live.models.ILiveEpisodeObservable
import com.global.guacamole.playback.streams.AudioPlaybackOrigin
import com.global.guacamole.playback.streams.identifiers.MyRadioStreamIdentifier
import com.global.guacamole.playback.streams.identifiers.StreamIdentifier
import com.global.guacamole.playback.tracks.data.IImageUrl
import com.global.guacamole.playback.tracks.data.ITrackInfo
import com.global.guacamole.playback.tracks.data.TrackInfo
import com.global.guacamole.playback.tracks.models.Tracklist
import com.global.guacamole.types.Logger
import com.global.guacamole.utils.rx2.mapOptional
import com.global.guacamole.utils.rx2.orElse
import com.global.playbar.R
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import org.koin.core.KoinComponent
import org.koin.core.inject

class MyRadioPlaybarData(
    val streamIdentifier: StreamIdentifier<*>,
    val brand: Brand?
) : PlaybarDataInteractor, KoinComponent {

    private val tracklistObservables: ITracklistObservableFactory by inject()
    private val liveEpisodeObservable: ILiveEpisodeObservable by inject()
    private val episodeTrackInfoFactory: EpisodeTrackInfoFactory by inject()
    private val localizationModel: ILocalizationModel by inject()
    private val resources: IResourceProvider by inject()

    /**
     * Skipping, pausing and resuming are offered, but seeking, casting and the live label are not,
     * and the action returns to live.
     */
    override val controls = PlaybarControls(
        canSeek = false,
        canSkipTrack = true,
        canPause = true,
        canResume = true,
        hasLiveLabel = false,
        canCast = false,
        actionType = PlaybarActionType.BACK_TO_LIVE
    )

    /**
     * Each read builds a new stream. combineLatest emits nothing until all three sources have
     * emitted at least once, then emits again whenever any of them changes. An error from any
     * source ends the stream with one EMPTY value instead of an error.
     */
    override val metadata: Observable<PlaybarMetadata>
        get() {
            // A brand is required to look up the tracklist, the localization and the header text,
            // so without one the playbar only gets EMPTY.
            if (brand == null) {
                LOG.w("Brand is currently required for my radio playbar data.")
                return Observable.just(PlaybarMetadata.EMPTY)
            }

            val tracklistObservable = getTracklistObservable(brand)
            val showDetailsObservable = getShowDetailsObservable(brand)
            val stationTagLineObservable = getStationTagLineObservable(brand)

            return Observables.combineLatest(
                tracklistObservable,
                showDetailsObservable,
                stationTagLineObservable
            ) { tracklist, show, tagLine ->
                mapToPlaybarMetadata(tracklist, show, tagLine, brand)
            }.onErrorReturn { PlaybarMetadata.EMPTY }
        }

    override val playbackOrigin: Observable<AudioPlaybackOrigin>
        get() = Observable.just(AudioPlaybackOrigin.REMOTE)

    /**
     * Computed once at construction, and read only for the analytics id.
     */
    private val streamId: String = MyRadioStreamIdentifier.getStationId(streamIdentifier).toString()

    private fun getTracklistObservable(brand: Brand): Observable<Tracklist> {
        val tracklistObservable = tracklistObservables.getMyRadioTracklistObservable(brand)
        // The factory exposes an RxJava 1 observable, so RxJavaInterop converts it to RxJava 2 so
        // it can be combined with the other two sources.
        return RxJavaInterop.toV2Observable(tracklistObservable.tracklist)
    }

    /**
     * The episode is looked up by the brand's current localization id. An empty result maps to
     * TrackInfo.EMPTY, so this source still emits and does not hold back combineLatest.
     */
    private fun getShowDetailsObservable(brand: Brand): Observable<ITrackInfo> =
        liveEpisodeObservable.getOnAirEpisode(localizationModel.getCurrentLocalizationId(brand))
            .map(mapOptional { station: ScheduleEpisode -> episodeTrackInfoFactory.createMyRadio(station) })
            .map(orElse(TrackInfo.EMPTY))

    private fun getStationTagLineObservable(brand: Brand): Observable<String> =
        localizationModel.getDetailsObservable(brand).map { it.station.tagLine }

    /**
     * The title is the station tag line, not the track or show name, and the header is the
     * resource string formatted with the brand title.
     */
    private fun mapToPlaybarMetadata(tracklist: Tracklist, show: ITrackInfo, tagLine: String, brand: Brand) =
        PlaybarMetadata(
            title = tagLine,
            header = getHeaderName(brand.title),
            nowPlayingData = getNowPlayingData(tracklist, show)
        )

    /**
     * Only a SONG fills the title and byLine and shows the next-track label, with null fields
     * becoming "" or IImageUrl.EMPTY. Any other type keeps the NowPlayingData defaults for its
     * text and uses only the show's image.
     */
    private fun getNowPlayingData(tracklist: Tracklist, show: ITrackInfo): NowPlayingData =
        if (tracklist.currentTrack.trackType == TrackType.SONG) {
            NowPlayingData(
                title = tracklist.currentTrack.title ?: "",
                byLine = tracklist.currentTrack.artist ?: "",
                imageUrl = tracklist.currentTrack.imageUrl ?: IImageUrl.EMPTY,
                showsNextTrackLabel = true
            )
        } else {
            NowPlayingData(
                imageUrl = show.imageUrl ?: IImageUrl.EMPTY,
                showsNextTrackLabel = false
            )
        }

    private fun getHeaderName(brandName: String): String = resources.getString(R.string.expanded_playbar_header_my_radio, brandName)

    override val analyticsName: String
        get() = ANALYTICS_NAME

    /**
     * For a brand titled X, the map is my_radio_id to streamId and brand to X. A null brand gives
     * an empty map.
     */
    override val analyticsExtras: Map<String, String> get() = when {
        brand != null -> mapOf(ANALYTICS_ID to streamId, ANALYTICS_BRAND to brand.title)
        else -> emptyMap()
    }

    companion object {
        const val ANALYTICS_NAME = "myradio"
        const val ANALYTICS_ID = "my_radio_id"
        const val ANALYTICS_BRAND = "brand"

        private val LOG: Logger = Logger.FACTORY.create(MyRadioPlaybarData::class.java)
    }

}
