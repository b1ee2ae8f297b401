package com.global.guacamole.playback

import io.reactivex.Observable

interface IEpisodeProgressbarViewModel {
    /** The saved progress of the episode, then its live progress while it plays. */
    fun getProgress(episodeId: String): Observable<EpisodePositionProgress>
}
