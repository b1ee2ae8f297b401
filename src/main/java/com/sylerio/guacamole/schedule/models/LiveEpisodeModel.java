package com.sylerio.guacamole.schedule.models;

import com.global.catchup.api.IScheduleObservable;
import com.global.core.schedule.models.ScheduleEpisode;
import com.global.core.schedule.utils.EpisodeUtils;
import com.global.guacamole.playback.live.models.ILiveEpisodeObservable;
import com.global.guacamole.utils.DateUtils;
import com.global.guacamole.utils.data.MapUtilsKt;
import com.global.guacamole.utils.rx.CustomSchedulers;
import com.global.guacamole.utils.rx.RxMappersKt;
import com.global.guacamole.utils.time.TimeProxy;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import java8.util.Optional;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

/**
 * This model encompasses the logic required to observe live episodes on a
 * given station.
 * <p>
 * Broken into two distinct observables, this model uses the schedule model to
 * first select and episode which is currently on the air and then monitors this
 * episode, emitting an optional containing the current episode until that
 * episode has finished. If the last episode has finished, the next episode
 * becomes the current episode and the process repeats.
 */
@Singleton
public class LiveEpisodeModel implements ILiveEpisodeObservable {

    /**
     * Used to fetch each station's schedule; every on-air observable in this model is built from
     * it.
     */
    private IScheduleObservable mScheduleObservable;
    /**
     * One on-air observable per station id, built on the first request and handed back unchanged
     * to every later caller for that station.
     */
    private Map<Integer, Observable<Optional<ScheduleEpisode>>> mOnAirEpisodeObservableMap;

    /**
     * Build the live episode model.
     *
     * @param scheduleObservable the model used to get schedule information
     */
    @Inject
    LiveEpisodeModel(final IScheduleObservable scheduleObservable) {
        mOnAirEpisodeObservableMap = new HashMap<>();
        mScheduleObservable = scheduleObservable;
    }

    /**
     * Get an observable which emits the current live episode, or an empty
     * optional value if no current live episode.
     *
     * @param stationId the station to observer live episode for
     * @return an observable which emits the episode currently on air
     */
    @Override
    public Observable<Optional<ScheduleEpisode>> getOnAirEpisode1(
        final int stationId
    ) {
        /* If present there should be an existing live episode observable which
         * can be returned.
         */
        return MapUtilsKt
            .putIfAbsent(
                mOnAirEpisodeObservableMap,
                stationId,
                (() -> getCurrentSchedule(stationId)
                    .switchMap(schedule -> {
                        // The monitor is seeded with the current time so the first timer fires
                        // with no delay and the on-air episode is picked at once. After that, only
                        // the start time of the next upcoming episode is fed back in. For example,
                        // at 10:00:00 with the next episode at 10:30:00, the next check is delayed
                        // by 1,800,000 ms. If the schedule has no upcoming episode, the monitor
                        // stops emitting and the last result stands until switchMap brings a new
                        // schedule. A new schedule also drops the monitor built for the old one.
                        final BehaviorSubject<Long> episodeMonitor = BehaviorSubject
                            .create(
                                /* Emit the current time as the first value
                                 * which serves as a trigger to update the
                                 * monitor.
                                 */
                                TimeProxy.currentTimeMillis()
                            );
                        /* Whenever the monitor emits a value use the
                         * timestamp to delay the propagation of this to
                         * downstream observables.
                         *
                         * This prevents the observable from constantly
                         * looping over-and-over the schedule.
                         */
                        return episodeMonitor
                            .flatMap(time -> Observable.timer(
                                /* Make sure to use the timestamp specified in
                                 * the trigger to remove processing delays.
                                 */
                                time - TimeProxy.currentTimeMillis(),
                                TimeUnit.MILLISECONDS,
                                CustomSchedulers.delay1()
                            ))
                            .observeOn(Schedulers.computation())
                            .doOnNext(timestamp -> EpisodeUtils
                                .findUpcomingEpisodeTimestampMs(schedule)
                                .ifPresent(episodeMonitor::onNext)
                            )
                            .map(timestamp -> schedule)
                            /* Pick the episode which is on air now, if any.
                             */
                            .map(RxMappersKt.find(EpisodeUtils::isShowOnAirNow));
                    })
                )
            );
    }

    /**
     * Adapts the cached observable to the RxJava 2 type, so callers of either version share the
     * same per-station entry in the map.
     */
    @Override
    public io.reactivex.Observable<Optional<ScheduleEpisode>> getOnAirEpisode(
        final int stationId
    ) {
        return RxJavaInterop.toV2Observable(getOnAirEpisode1(stationId));
    }

    /**
     * Get the current schedule.
     * <p>
     * The schedule returned here covers the period from now until 15 minutes
     * from now.
     *
     * @param stationId the station to get the schedule for
     * @return an observable which emits a list of schedule episodes
     */
    private Observable<List<ScheduleEpisode>> getCurrentSchedule(
        final int stationId
    ) {
        // The window is passed as suppliers, so each fetch measures "now" and "now + 15 minutes"
        // at request time rather than once here.
        return mScheduleObservable.getSchedule(
            stationId,
            () -> DateUtils.getNowAdded(0, TimeUnit.MINUTES),
            () -> DateUtils.getNowAdded(15, TimeUnit.MINUTES)
        );
    }

}
