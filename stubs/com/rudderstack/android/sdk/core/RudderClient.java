// Stand-in for the RudderStack Android SDK (not served by any registry): keeps the identity it is given and logs
// every call; nothing is sent.
package com.rudderstack.android.sdk.core;

import android.util.Log;

public class RudderClient {

    private static final String TAG = "RudderClient";

    private String userId;
    private RudderTraits traits;

    public void track(String event, RudderProperty property) {
        Log.d(TAG, "track " + event + " " + property + " for " + userId + " " + traits);
    }

    public void identify(String userId, RudderTraits traits, RudderOption option) {
        this.userId = userId;
        this.traits = traits;
        Log.d(TAG, "identify " + userId + " " + traits);
    }

    public void identify(RudderTraits traits) {
        identify(userId, traits, null);
    }

    /** Forgets the identified user and traits. */
    public void reset() {
        userId = null;
        traits = null;
        Log.d(TAG, "reset");
    }
}
