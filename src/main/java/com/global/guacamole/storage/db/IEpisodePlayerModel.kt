/*
 * Writes and updates an episode's saved position and duration by episode ID. It also streams the
 * saved pair for an episode as an optional.
 */
package com.global.guacamole.storage.db

import io.reactivex.Observable
import java8.util.Optional

/** Stores how far each episode has been played. */
interface IEpisodePlayerModel {
    fun putEpisodePosition(episodeId: String, position: Long?, duration: Long?)
    fun updateEpisodePosition(episodeId: String, position: Long?)
    fun updateEpisodeDuration(episodeId: String, duration: Long)
    fun getEpisodePositionObservable(episodeId: String): Observable<Optional<EpisodePosition>>
}
