package com.global.guacamole.playback.live.models

import com.global.core.schedule.models.ScheduleEpisode
import io.reactivex.Observable
import java8.util.Optional

/** The episode on air on a station, empty when nothing is scheduled. */
interface ILiveEpisodeObservable {
    fun getOnAirEpisode(stationId: Int): Observable<Optional<ScheduleEpisode>>
    fun getOnAirEpisode1(stationId: Int): rx.Observable<Optional<ScheduleEpisode>>
}
