package com.global.catchup.api;

import com.global.core.schedule.models.ScheduleEpisode;

import java.util.Date;
import java.util.List;

import javax.inject.Provider;

import rx.Observable;

/** The schedule of a localization between two times, read again on every refresh. */
public interface IScheduleObservable {
    Observable<List<ScheduleEpisode>> getSchedule(int localizationId, Provider<Date> from, Provider<Date> to);
}
