// Stand-in for the AppsFlyer SDK (com.appsflyer:af-android-sdk, whose current AARs need a newer
// Android than the build's aapt): logs whether tracking runs; nothing is sent.
package com.appsflyer;

import android.content.Context;
import android.util.Log;

public final class AppsFlyerLib {

    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void start(Context context) {
        Log.d("AppsFlyerLib", "start");
    }

    public void stop(boolean shouldStop, Context context) {
        Log.d("AppsFlyerLib", "stop " + shouldStop);
    }
}
