/*
 * Builds the playbar state for a playlist stream. The playlist model is read from the stream
 * identifier once at construction. Metadata first emits a value built from that model alone, then
 * one value per tracklist update, fetched by the playlist's link. Controls use every default, so
 * all of them are off and the action is NONE. The origin is REMOTE, and the analytics carry the
 * playlist's link and title.
 */
package com.global.playbar.data

import com.global.core.IResourceProvider
import com.global.guacamole.data.tracks.TrackType
import com.global.guacamole.playback.streams.AudioPlaybackOrigin
import com.global.guacamole.playback.streams.PlaylistModel
import com.global.guacamole.playback.streams.identifiers.PlaylistStreamIdentifier
import com.global.guacamole.playback.streams.identifiers.StreamIdentifier
import com.global.guacamole.playback.tracks.data.IImageUrl
import com.global.guacamole.playback.tracks.models.Tracklist
import com.global.guacamole.types.Logger
import com.global.playbar.R
import com.global.playlists.data.PlaylistInfoInteractor
import io.reactivex.Observable
import org.koin.core.KoinComponent
import org.koin.core.inject

class PlaylistPlaybarData(streamIdentifier: StreamIdentifier<*>) : PlaybarDataInteractor, KoinComponent {

    private val playlistObservable: PlaylistInfoInteractor by inject()
    private val resources: IResourceProvider by inject()
    /**
     * Its link keys the tracklist fetch and the analytics id, and its title is the playbar title
     * in every emission.
     */
    private val streamModel = PlaylistStreamIdentifier.getModel(streamIdentifier).model

    override val controls = PlaybarControls()

    /**
     * startWith puts the model-only value first, so the playbar has content before the tracklist
     * arrives. onErrorReturn sits before it, so a failed fetch emits that same value again and
     * completes instead of raising an error.
     */
    override val metadata: Observable<PlaybarMetadata>
        get() {
            val initialMetadata = createInitialMetaDataFor(streamModel)
            return playlistObservable
                .getTracklistDetails(streamModel.link).map {
                    mapToPlaybarMetadata(it)
                }
                .onErrorReturn { initialMetadata }
                .startWith(Observable.just(initialMetadata))
        }

    /**
     * Needs no network, because it uses only the model's title and image plus the header resource.
     */
    private fun createInitialMetaDataFor(playListModel: PlaylistModel) : PlaybarMetadata =
        PlaybarMetadata(
            title = playListModel.title,
            header = getHeaderName(),
            nowPlayingData = getDefaultNowPlayingData(streamModel)
        )

    override val playbackOrigin: Observable<AudioPlaybackOrigin>
        get() = Observable.just(AudioPlaybackOrigin.REMOTE)

    private fun mapToPlaybarMetadata(tracklist: Tracklist) =
        PlaybarMetadata(
            title = streamModel.title,
            header = getHeaderName(),
            nowPlayingData = getNowPlayingData(tracklist)
        )

    /**
     * Gives playlist_id set to the model's link and playlist_name set to its title. Both are fixed
     * for this instance.
     */
    override val analyticsExtras get() = mapOf(ANALYTICS_PLAYLIST_ID to streamModel.link, ANALYTICS_PLAYLIST_NAME to streamModel.title)

    override val analyticsName: String
        get() = ANALYTICS_NAME

    /**
     * A non-SONG track falls back to the same now-playing data as the initial value, so it shows
     * the playlist artwork without a next-track label.
     */
    private fun getNowPlayingData(tracklist: Tracklist) =
        if (tracklist.currentTrack.trackType == TrackType.SONG) {
            NowPlayingData(
                title = tracklist.currentTrack.title ?: "",
                byLine = tracklist.currentTrack.artist ?: "",
                imageUrl = tracklist.currentTrack.imageUrl ?: IImageUrl.EMPTY,
                showsNextTrackLabel = true,
                backgroundRes = defaultBackground
            )
        } else getDefaultNowPlayingData(streamModel)

    /**
     * A non-null image string is wrapped in an IImageUrl that returns it. A null image gives
     * IImageUrl.EMPTY.
     */
    private fun getDefaultNowPlayingData(playlistModel: PlaylistModel) = NowPlayingData(
        imageUrl = playlistModel.imageUrl?.let { url -> IImageUrl { url } } ?: IImageUrl.EMPTY,
        showsNextTrackLabel = false,
        backgroundRes = defaultBackground
    )

    /**
     * Used as the background both for songs and for the default now-playing data.
     */
    private val defaultBackground: Int
        get() = R.drawable.placeholder_playlists

    private fun getHeaderName(): String = resources.getString(R.string.expanded_playbar_header_playlist)

    companion object {
        const val ANALYTICS_NAME = "playlist"
        const val ANALYTICS_PLAYLIST_ID = "playlist_id"
        const val ANALYTICS_PLAYLIST_NAME = "playlist_name"

        private val LOG: Logger = Logger.FACTORY.create(PlaylistPlaybarData::class.java)
    }
}
