// Stand-in for the Facebook SDK 3.x AppEventsLogger (no served artifact has it next to FacebookSdk): logs the activation, sends nothing.
package com.facebook;

import android.content.Context;
import android.util.Log;

public class AppEventsLogger {

    private AppEventsLogger() {
    }

    public static void activateApp(Context context, String applicationId) {
        Log.d("AppEventsLogger", "activateApp " + applicationId);
    }
}
