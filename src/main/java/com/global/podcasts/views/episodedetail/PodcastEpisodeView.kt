/*
 * Contract between the episode activity and its presenter. The view exposes play and show-title
 * taps as streams, and the presenter pushes episode data, playing state and progress back.
 */
package com.global.podcasts.views.episodedetail

import com.global.core.view.LoadingView
import com.global.error.ErrorView
import com.global.guacamole.data.bff.podcasts.Episode
import com.global.guacamole.mvp.IView
import com.global.guacamole.playback.EpisodePositionProgress
import io.reactivex.Observable

interface PodcastEpisodeView : IView, LoadingView, ErrorView {
    val playClicks: Observable<Unit>
    val showClicks: Observable<Unit>
    fun setEpisode(episode: Episode)
    fun setPlaying(playing: Boolean)
    fun setProgress(progress: EpisodePositionProgress)
}
