/*
 * Turns every activity lifecycle callback into one line in the crash logger, named after the
 * activity's class and the step. It reports only once an Application registers it through
 * registerActivityLifecycleCallbacks.
 */
package com.sylerio.guacamole.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.global.core.analytics.crashlytics.CrashlyticsLogger;

/**
 * Leaves a crash-report breadcrumb for each activity lifecycle step.
 */
public class LifecycleLoggingCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * Receives every breadcrumb; it is supplied once at construction.
     */
    private final CrashlyticsLogger mLogger;

    public LifecycleLoggingCallbacks(CrashlyticsLogger logger) {
        mLogger = logger;
    }

    /**
     * Builds messages such as "MainActivity onResume". For an anonymous Activity subclass the
     * simple name is empty, so only the step name follows a space.
     */
    private void log(Activity activity, String step) {
        mLogger.log(activity.getClass().getSimpleName() + " " + step);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        log(activity, "onCreate");
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        log(activity, "onStart");
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        log(activity, "onResume");
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        log(activity, "onPause");
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        log(activity, "onStop");
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        // Runs when the activity saves state, which the system may skip; this breadcrumb can
        // therefore be absent between onPause and onStop.
        log(activity, "onSaveInstanceState");
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        log(activity, "onDestroy");
    }
}
