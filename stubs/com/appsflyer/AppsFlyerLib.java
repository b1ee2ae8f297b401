// Stand-in for the AppsFlyer SDK (com.appsflyer:af-android-sdk, whose current AARs need a newer
// Android than the build's aapt): remembers whether tracking runs and logs it; nothing is sent.
package com.appsflyer;

import android.content.Context;
import android.util.Log;

public final class AppsFlyerLib {

    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();
    private boolean stopped = true;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void start(Context context) {
        stopped = false;
        Log.d("AppsFlyerLib", "start");
    }

    public void stop(boolean shouldStop, Context context) {
        stopped = shouldStop;
        Log.d("AppsFlyerLib", "stop " + shouldStop);
    }

    public boolean isStopped() {
        return stopped;
    }
}
