/*
 * Builds the notification the audio service shows for playback. On Android 8 and later it first
 * registers a low-importance channel under CHANNEL_ID. It then picks one action from isPlaying: a
 * stop button when playing, a play button that sends the resume action when not. Both actions, and
 * the swipe-away delete intent, are service intents built by serviceIntent that target
 * AudioService. Tapping the body opens the app's launch activity when one exists. The MediaStyle
 * binds the notification to the session token and shows its single action, index 0, in compact
 * view.
 */
package com.sylerio.guacamole.playback.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.core.app.NotificationCompat;

import com.global.corecontracts.configuration.IFeaturesConfigModel;
import com.global.user.models.ISignInUserModel;
import com.sylerio.audioservice.notification.NotificationMetadata;
import com.sylerio.audioservice.service.AudioService;
import com.sylerio.audioservice.service.utils.notification.NotificationBuilder;
import com.sylerio.guacamole.R;

import javax.inject.Inject;

/**
 * The media notification of the audio service: what plays, a stop or play button, and a tap that
 * opens the app.
 */
public class AudioNotificationBuilder implements NotificationBuilder {
    /**
     * The same id names the channel created on Android 8 and later and the channel the builder
     * posts to, so the two must stay equal.
     */
    private static final String CHANNEL_ID = "playback";

    @Inject
    public AudioNotificationBuilder(ISignInUserModel signInUserModel, IFeaturesConfigModel featuresConfigModel) {
    }

    @Override
    public Notification buildNotification(Context context, MediaSessionCompat.Token sessionToken,
                                          NotificationMetadata metadata, boolean isPlaying) {
        // Channels exist only from API 26, and there the builder's channel id must name a
        // registered channel, so the channel is created before every build.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(
                    CHANNEL_ID, context.getString(R.string.playback_notification_channel), NotificationManager.IMPORTANCE_LOW));
        }
        // The one action flips with the state: playing gives a stop icon sending ACTION_STOP, not
        // playing gives a play icon sending ACTION_RESUME. Compact view shows it as action 0.
        NotificationCompat.Action action = isPlaying
                ? new NotificationCompat.Action(R.drawable.ic_notification_stop, context.getString(R.string.notification_stop),
                        serviceIntent(context, AudioService.ACTION_STOP))
                : new NotificationCompat.Action(R.drawable.ic_notification_play, context.getString(R.string.notification_play),
                        serviceIntent(context, AudioService.ACTION_RESUME));
        // This is null when the package has no launchable activity; the content intent is then
        // left null and tapping opens nothing.
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The small icon is the play icon in both states; only the action button changes with
        // isPlaying.
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification_play)
                .setContentTitle(metadata.getTitle())
                .setContentText(metadata.getText())
                .setContentIntent(launchIntent == null ? null
                        : PendingIntent.getActivity(context, 0, launchIntent, PendingIntent.FLAG_IMMUTABLE))
                .setDeleteIntent(serviceIntent(context, AudioService.ACTION_STOP))
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setOnlyAlertOnce(true)
                .addAction(action)
                .setStyle(new androidx.media.app.NotificationCompat.MediaStyle()
                        .setMediaSession(sessionToken)
                        .setShowActionsInCompactView(0))
                .build();
    }

    /**
     * The action's hashCode is the request code, so stop and resume get separate PendingIntents
     * while repeated calls for one action match the same one. FLAG_IMMUTABLE stops receivers from
     * altering the intent.
     */
    private static PendingIntent serviceIntent(Context context, String action) {
        return PendingIntent.getService(context, action.hashCode(),
                new Intent(context, AudioService.class).setAction(action), PendingIntent.FLAG_IMMUTABLE);
    }
}
