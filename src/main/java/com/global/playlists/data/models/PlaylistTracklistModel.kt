/*
 * Watches stream status and, while this playlist's stream is active, combines the on-air track and
 * the played tracks from the audio metadata into one tracklist; otherwise it emits an empty
 * tracklist. The chain is built once, on the first getTracklist call, and every subscriber shares
 * it.
 */
package com.global.playlists.data.models

import com.global.corecontracts.ITracklistObservable
import com.global.corecontracts.error.rx2.IRetryHandler
import com.global.guacamole.data.playback.MetadataTrackDTO
import com.global.guacamole.data.tracks.TrackType
import com.global.guacamole.playback.service.IStreamObservable
import com.global.guacamole.playback.streams.StreamStatus
import com.global.guacamole.playback.streams.StreamType
import com.global.guacamole.playback.streams.identifiers.PlaylistStreamIdentifier
import com.global.guacamole.playback.tracks.data.ITrackInfo
import com.global.guacamole.playback.tracks.data.TrackInfo
import com.global.guacamole.playback.tracks.models.TrackDetailsModel
import com.global.guacamole.playback.tracks.models.Tracklist
import com.sylerio.audioservice.metadata.MetadataModel
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import javax.inject.Inject

/**
 * The tracklist of one playlist while its stream plays: the track on air (the playlist itself
 * when the metadata names none) and the tracks played; an empty tracklist otherwise.
 */
class PlaylistTracklistModel @Inject constructor() : ITracklistObservable {

    /**
     * These fields are injected; all six must be set before getTracklist is first called, because
     * building the chain reads them.
     */
    @Inject lateinit var metadataModel: MetadataModel
    @Inject lateinit var streamObservable: IStreamObservable
    @Inject lateinit var retryHandler: IRetryHandler
    @Inject lateinit var playlistLink: String
    @Inject lateinit var trackInfoModel: PlaylistTrackInfoModel
    @Inject lateinit var trackDetailsModel: TrackDetailsModel

    /**
     * replay(1) with refCount gives a late subscriber the last tracklist at once and keeps a
     * single upstream subscription while anyone listens; LATEST keeps only the newest value when
     * the RxJava 1 side falls behind.
     */
    private val sharedTracklist: rx.Observable<Tracklist> by lazy {
        RxJavaInterop.toV1Observable(createTracklist(), BackpressureStrategy.LATEST).replay(1).refCount()
    }

    override fun getTracklist(): rx.Observable<Tracklist> = sharedTracklist

    private fun createTracklist(): Observable<Tracklist> {
        // Uses the first HAPPENING id, and an empty list falls back to the playlist's own info;
        // switchMap drops a lookup that is still running when the ids change.
        val currentTrack = idsWith(MetadataTrackDTO.MetadataTrackStatus.HAPPENING)
            .switchMap { ids -> ids.firstOrNull()?.let(::trackInfo) ?: trackInfoModel.getPlaylistTrackInfo(playlistLink) }
        // concatMapEager fetches all committed tracks at once but keeps metadata order, so ids [a,
        // b] give [a, b] even if b returns first; toList emits only after every lookup completes.
        val playedTracks = idsWith(MetadataTrackDTO.MetadataTrackStatus.COMMITTED)
            .switchMap { ids -> Observable.fromIterable(ids).concatMapEager(::trackInfo).toList().toObservable() }
        // combineLatest below emits nothing until both the current track and the played tracks
        // have a value; retryWhen resubscribes the whole chain after an error.
        return streamObservable.onStreamStatusChanged()
            .map {
                // This is true only for a PLAYLIST stream of this link that is not stopped;
                // distinctUntilChanged keeps a BUFFERING to PLAYING change from restarting the
                // inner streams.
                it.streamIdentifier.streamType == StreamType.PLAYLIST && it.state != StreamStatus.State.STOPPED &&
                    PlaylistStreamIdentifier.getPlaylistLink(it.streamIdentifier) == playlistLink
            }
            .distinctUntilChanged()
            .switchMap { playing ->
                if (playing) Observable.combineLatest(currentTrack, playedTracks, BiFunction(::Tracklist))
                else Observable.just(Tracklist(null, emptyList()))
            }
            .retryWhen(retryHandler.handleWithConnectivityAndBackoff())
    }

    /**
     * Gives the ids of metadata tracks with the given status, in metadata order; equal consecutive
     * lists are dropped, so unchanged metadata starts no new lookups.
     */
    private fun idsWith(status: MetadataTrackDTO.MetadataTrackStatus): Observable<List<String>> =
        metadataModel.metadataObservable
            .map { tracks -> tracks.filter { it.status == status }.map { it.id } }
            .distinctUntilChanged()

    private fun trackInfo(trackId: String): Observable<ITrackInfo> =
        trackDetailsModel.getTrackDetails(trackId).map { TrackInfo(StreamType.PLAYLIST, it, false, TrackType.SONG) }
}
