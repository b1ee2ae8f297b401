// Stand-in for the Braze (Appboy) SDK's session tracker (com.appboy:android-sdk-ui, not served in
// a version the build's aapt accepts): counts in-app sessions and logs them; nothing is sent.
package com.appboy;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

public class AppboyLifecycleCallbackListener implements Application.ActivityLifecycleCallbacks {

    private static final String TAG = "Appboy";
    private int started;
    private boolean verbose;

    public void setVerboseLogging(boolean verbose) {
        this.verbose = verbose;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (started++ == 0) Log.d(TAG, "session opened");
        if (verbose) Log.v(TAG, "started " + activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--started == 0) Log.d(TAG, "session closed");
        if (verbose) Log.v(TAG, "stopped " + activity);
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
