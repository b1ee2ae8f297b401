/*
 * Opens links in other apps through ACTION_VIEW intents, trying an app scheme URI first and
 * falling back to a plain URL when no activity handles it.
 */
package com.sylerio.guacamole.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class ExternalUrlLauncher {

    private final Context mContext;

    public ExternalUrlLauncher(Context context) {
        mContext = context;
    }

    public void openAppOrUrl(String scheme, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(scheme));
            // NEW_TASK is needed because the held Context may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app handles the scheme; if the URL has no handler either, openUrl's exception
            // reaches the caller.
            openUrl(url);
        }
    }

    public void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
}
