/*
 * Emits the progress of one episode by merging two sources. The first is positions saved in the
 * episode store. The second is live player progress, followed only while the status stream reports
 * this same episode. Both sources are subscribed on the background scheduler and delivered on the
 * main thread.
 */
package com.global.guacamole.playback

import com.global.core.injection.SchedulersProvider
import com.global.guacamole.playback.service.IStreamObservable
import com.global.guacamole.playback.streams.CatchUpStreamModel
import com.global.guacamole.playback.streams.PodcastStreamModel
import com.global.guacamole.playback.streams.StreamStatus
import com.global.guacamole.storage.db.IEpisodePlayerModel
import io.reactivex.Observable

/**
 * Progress of an episode for its progress bar: the saved position, and the player's progress
 * while that episode is the stream being played.
 */
class EpisodeProgressbarViewModel(
    private val streamProgressObservable: IStreamProgressObservable,
    private val streamObservable: IStreamObservable,
    private val episodePositionModel: IEpisodePlayerModel,
    private val schedulersProvider: SchedulersProvider
) : IEpisodeProgressbarViewModel {

    /**
     * Empty saved positions are dropped, so this source emits nothing for an episode that has no
     * saved position.
     */
    override fun getProgress(episodeId: String): Observable<EpisodePositionProgress> =
        Observable.merge(
            episodePositionModel.getEpisodePositionObservable(episodeId)
                .filter { it.isPresent }
                .map { EpisodePositionProgress(episodeId, it.get().position, it.get().duration) },
            streamObservable.onStreamStatusChanged()
                .map { episodeIdOf(it) == episodeId }
                .distinctUntilChanged()
                .switchMap { playing ->
                    if (playing) {
                        // Ticks with a zero duration are skipped. For example, (1500, 0) is
                        // dropped while (1500, 60000) becomes position 1500 of 60000 ms.
                        streamProgressObservable.getStreamProgressObservable()
                            .filter { it.second > 0 }
                            .map { EpisodePositionProgress(episodeId, it.first.toLong(), it.second.toLong()) }
                    } else {
                        // switchMap drops the progress subscription once another stream takes
                        // over, and empty emits nothing until this episode plays again.
                        // distinctUntilChanged keeps repeated statuses of the same episode from
                        // restarting it.
                        Observable.empty()
                    }
                }
        )
            .subscribeOn(schedulersProvider.background)
            .observeOn(schedulersProvider.main)

    /**
     * Podcast and catch-up models give their episode id. Any other stream gives null, which never
     * equals the non-null requested id.
     */
    private fun episodeIdOf(status: StreamStatus): String? =
        when (val model = status.streamIdentifier.id) {
            is PodcastStreamModel -> model.model.id
            is CatchUpStreamModel -> model.model.id
            else -> null
        }
}
