/*
 * Playbar data for podcast and catch-up episodes, split on the runtime type of the stream
 * identifier's id. The metadata, playback origin, analytics name and extras all follow that split.
 * Metadata pairs a per-kind header string with the episode's show title, title, by-line and image.
 * Any other id gives empty metadata and no extras, but still reports the catch-up analytics name
 * and the remote origin.
 */
package com.global.playbar.data

import com.global.core.IResourceProvider
import com.global.guacamole.playback.streams.AudioPlaybackOrigin
import com.global.guacamole.playback.streams.CatchUpStreamModel
import com.global.guacamole.playback.streams.PodcastStreamModel
import com.global.guacamole.playback.streams.identifiers.StreamIdentifier
import com.global.guacamole.playback.tracks.data.IImageUrl
import com.global.playbar.R
import io.reactivex.Observable
import org.koin.core.KoinComponent
import org.koin.core.inject

/** A podcast or catch-up episode: pause, resume and seek; its metadata is fixed by the model. */
class EpisodePlaybarData(streamIdentifier: StreamIdentifier<*>) : PlaybarDataInteractor, KoinComponent {

    private val resources: IResourceProvider by inject()
    /**
     * A private val, so the is checks below smart-cast it to the podcast or catch-up model.
     */
    private val model = streamIdentifier.id

    /**
     * Episodes are on demand, so seeking, pausing and resuming are all allowed.
     */
    override val controls = PlaybarControls(canSeek = true, canPause = true, canResume = true)

    override val metadata: Observable<PlaybarMetadata>
        get() = Observable.fromCallable {
            when (model) {
                is PodcastStreamModel -> metadata(R.string.expanded_playbar_header_podcast, model.model.showTitle,
                    model.model.title, model.model.author, model.model.imageUrl)
                is CatchUpStreamModel -> metadata(R.string.expanded_playbar_header_catch_up, model.model.showTitle,
                    model.model.title, model.model.brand.title, model.model.imageUrl)
                else -> PlaybarMetadata.EMPTY
            }
        }

    /**
     * The show title becomes the playbar title and the episode title the now-playing line. The
     * image URL lambda returns the same URL for every requested width.
     */
    private fun metadata(header: Int, title: String, episode: String, byLine: String, imageUrl: String) =
        PlaybarMetadata(title, resources.getString(header), NowPlayingData(episode, byLine, IImageUrl { imageUrl }))

    override val playbackOrigin: Observable<AudioPlaybackOrigin>
        get() = Observable.just((model as? PodcastStreamModel)?.type ?: AudioPlaybackOrigin.REMOTE)

    override val analyticsName: String
        get() = if (model is PodcastStreamModel) "podcast" else "catchup"

    override val analyticsExtras: Map<String, String>
        get() = when (model) {
            is PodcastStreamModel -> mapOf("podcast_id" to model.model.parentId, "episode_id" to model.model.id)
            is CatchUpStreamModel -> mapOf("show_id" to model.model.showId, "episode_id" to model.model.id)
            else -> emptyMap()
        }
}
