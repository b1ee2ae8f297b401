/*
 * Creates the notification channel on Android 8.0 and later each time the factory method runs,
 * then returns a MediaServiceNotification whose show builds an ongoing, low-importance
 * notification titled with the app's label and carrying the station name. The channel has to exist
 * before any notification from show is posted, so the factory method must run first. Tapping the
 * notification opens the app's launch activity when the package has one.
 */
package com.sylerio.player.media.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Builds the ongoing notification the media service shows while it plays a station.
 */
public class MediaServiceNotificationFactory {

	private static final String CHANNEL_ID = "media_service";

	public interface MediaServiceNotification {
		/** The notification for playing the station with the given name. */
		Notification show(String stationName);
	}

	public static MediaServiceNotification getMediaServiceNotificationManager(final Context context) {
		final CharSequence appName = context.getApplicationInfo().loadLabel(context.getPackageManager());
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			nm.createNotificationChannel(
					new NotificationChannel(CHANNEL_ID, appName, NotificationManager.IMPORTANCE_LOW));
		}
		return new MediaServiceNotification() {
			@Override
			public Notification show(String stationName) {
				// Looked up on each show call; it is null when the package has no launcher
				// activity, and then the notification gets no tap action.
				Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
				// From Android 8.0 a notification has to name a channel, so the builder takes the
				// one created above; older versions have no channels.
				Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
						? new Notification.Builder(context, CHANNEL_ID)
						: new Notification.Builder(context);
				builder.setSmallIcon(android.R.drawable.ic_media_play)
						.setContentTitle(appName)
						.setContentText(stationName)
						.setOngoing(true);
				if (launch != null) {
					builder.setContentIntent(PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_IMMUTABLE));
				}
				return builder.build();
			}
		};
	}
}
