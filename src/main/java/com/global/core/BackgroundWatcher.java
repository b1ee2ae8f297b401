/*
 * Counts started activities to tell whether the app is in the foreground, and publishes that state
 * through a BehaviorSubject that starts at false. The constructor subscribes to the state before
 * registering for lifecycle callbacks. It logs each change to IForegroundAnalytics on the
 * background scheduler, tagged with the brand of the last played station.
 */
package com.global.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.global.core.injection.SchedulersProvider;
import com.global.guacamole.brand.Brand;
import com.global.guacamole.storage.PersistentString;
import com.global.guacamole.storage.Preferences;
import com.global.guacamole.storage.UserPreferences;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java8.util.Optional;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.koin.java.KoinJavaComponent;

/**
 * The app is in the foreground while one of its activities is started. Each change is logged
 * against the last played brand: the first foregrounding as opened, later ones as foregrounded.
 */
@Singleton
public class BackgroundWatcher implements IBackgroundWatcher, Application.ActivityLifecycleCallbacks {

    /**
     * Seeded with false so every subscriber gets a value at once; getStateObservable filters
     * repeats, so only changes pass after that.
     */
    private final BehaviorSubject<Boolean> foreground = BehaviorSubject.createDefault(false);
    /**
     * Activities between onActivityStarted and onActivityStopped; the app is in the foreground
     * while this is above zero.
     */
    private int startedActivities;
    /**
     * Set by the first foregrounding, which separates the opening from later returns. It is read
     * and written only inside the subscriber.
     */
    private boolean opened;

    @Inject
    public BackgroundWatcher(
            Preferences preferences,
            UserPreferences userPreferences,
            SchedulersProvider schedulersProvider,
            IForegroundAnalytics analytics) {
        PersistentString lastPlayedStation = userPreferences.getLastPlayedStation();
        // skip(1) drops the initial false. The first start is then logged as opened and stopping
        // the last activity as backgrounded.
        getStateObservable()
                .skip(1)
                .observeOn(schedulersProvider.getBackground())
                .subscribe(isForeground -> {
                    // Falls back to Brand.GLOBAL when the stored station is null.
                    Brand brand = Optional.ofNullable(lastPlayedStation.get())
                            .map(Brand::valueOfRespectingRemovedStations)
                            .orElse(Brand.GLOBAL);
                    if (!isForeground) {
                        analytics.logBackgrounded(brand);
                    } else if (opened) {
                        analytics.logForegrounded(brand);
                    } else {
                        opened = true;
                        analytics.logOpened(brand);
                    }
                });
        // Takes the Application from Koin, so Koin must be started before this is constructed.
        KoinJavaComponent.get(Application.class).registerActivityLifecycleCallbacks(this);
    }

    @Override
    public Observable<Boolean> getStateObservable() {
        return foreground.distinctUntilChanged();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // When moving between activities, the new one starts before the old one stops. The count
        // goes 1, 2, 1 and every value is true, so distinctUntilChanged lets nothing through.
        foreground.onNext(++startedActivities > 0);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Reaching zero emits false, which is logged as backgrounded.
        foreground.onNext(--startedActivities > 0);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
