// Stand-in for Firebase Cloud Messaging's receiving service (see FirebaseMessaging.java): a plain
// Service whose onMessageReceived the app overrides; a test delivers messages by calling it.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
