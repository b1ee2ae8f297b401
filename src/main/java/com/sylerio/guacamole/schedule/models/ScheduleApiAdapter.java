package com.sylerio.guacamole.schedule.models;

import com.global.core.schedule.models.ScheduleEpisode;
import com.global.guacamole.data.schedule.ScheduleApi;
import com.global.guacamole.data.schedule.ScheduleListDTO;
import com.global.guacamole.types.Logger;
import com.global.guacamole.utils.rx.CustomSchedulers;
import com.global.guacamole.utils.rx.RxMappersKt;
import com.sylerio.guacamole.utils.uri.UrlParameterizer;
import com.sylerio.guacamole.utils.uri.UrlParameters;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

import rx.Observable;
import rx.Subscription;
import rx.functions.Actions;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

/**
 * Helper class to translate events from an api to an rx observable.
 */
@Singleton
public class ScheduleApiAdapter {

    /**
     * Used both as the refetch period and as the maximum age of the replayed schedule.
     */
    static final int UPDATE_INTERVAL_MINS = 15;
    private static final Logger LOG = Logger.FACTORY.create(ScheduleApiAdapter.class);

    @Inject
    UrlParameterizer mUrlParameterizer;

    @Inject
    ScheduleApi mScheduleApi;

    @Inject
    ScheduleApiAdapter() {
    }

    /**
     * Emits the schedule for the latest URL, refetched every UPDATE_INTERVAL_MINS. Late
     * subscribers get the last list only while it is under 15 minutes old. Each emission swaps in
     * a fresh keep-alive subscription, so refCount does not tear down the shared chain between
     * emissions.
     */
    public Observable<List<ScheduleEpisode>> getSchedule(
        Observable<String> scheduleUrlObservable,
        Provider<Date> fromProvider,
        Provider<Date> toProvider
    ) {
        /* Use an atomic reference to master subscription to prevent the
         * the observable from being kept alive longer than required and
         * prevent resource wastage.
         */
        AtomicReference<Subscription> subscriptionRef =
            new AtomicReference<>(Subscriptions.empty());

        // A new URL restarts the interval at 0, which fetches at once. Before each fetch, the
        // keep-alive currently held is released, and the from/to providers are read again for that
        // fetch.
        Observable<List<ScheduleEpisode>> observable = scheduleUrlObservable
            .switchMap(scheduleUrl -> Observable.interval(
                /* The schedule does not need to be updated more than once
                 * every 15 minutes however the URL may be updated at any point
                 * and we want to honour this. Make use of an interval observable
                 * to emit schedule calls every 15 minutes with the most recent
                 * schedule url to hit.
                 */
                0, UPDATE_INTERVAL_MINS, TimeUnit.MINUTES, CustomSchedulers.delay1()
            )
            .map(interval -> scheduleUrl)
       )
       .doOnNext(scheduleUrl -> subscriptionRef.get().unsubscribe())
       .switchMap(url -> getSchedule(url, fromProvider.get(), toProvider.get()))
       .replay(1, UPDATE_INTERVAL_MINS, TimeUnit.MINUTES, CustomSchedulers.delay1())
       .refCount();
        /* On each emission hold a new keep-alive subscription to the shared
         * observable and release the previous one.
         */
        return observable
            .doOnNext(each -> subscriptionRef.getAndSet(
                observable.subscribe(
                    Actions.empty(),
                    Actions.empty()
                )
            ).unsubscribe());
    }

    /**
     * A single request on the io scheduler, mapped from the DTO to a list of ScheduleEpisode.
     */
    private Observable<List<ScheduleEpisode>> getSchedule(
        String url,
        Date from,
        Date to
    ) {
        // Splits the URL into its base and its query map. Query parameters already in the URL are
        // kept, with from and to added on top of them.
        UrlParameters urlParams = mUrlParameterizer.fromUrl(url);
        /* Format the parameters into a HashMap to be placed into the end of the
         * request.
         */
        return mScheduleApi.getSchedule(
            urlParams.getUrl(),
            new ScheduleQueryBuilder(
                urlParams.getQueryMap()
            )
            .from(from)
            .to(to)
            .build()
        )
        .subscribeOn(Schedulers.io())
        .map(ScheduleListDTO::getSchedule)
        .map(RxMappersKt.mapList(ScheduleEpisode::new));
    }

}
