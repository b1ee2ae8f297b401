/*
 * Interface for building the foreground notification. AudioService calls it on each metadata or
 * status change and hands the result to startForeground under one fixed id.
 */
package com.sylerio.audioservice.service.utils.notification

import android.app.Notification
import android.content.Context
import android.support.v4.media.session.MediaSessionCompat
import com.sylerio.audioservice.notification.NotificationMetadata

/** Builds the audio service's foreground notification. */
interface NotificationBuilder {
    /**
     * isPlaying is true for PLAYING and BUFFERING.
     */
    fun buildNotification(
            context: Context,
            sessionToken: MediaSessionCompat.Token,
            metadata: NotificationMetadata,
            isPlaying: Boolean
    ): Notification
}
