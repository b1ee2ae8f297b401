/*
 * Picks the NotificationStrategy that supplies the notification text for a stream.
 */
package com.sylerio.audioservice.notification

import com.global.guacamole.playback.streams.identifiers.StreamIdentifier

interface NotificationStrategyFactory {
    fun getStrategy(streamIdentifier: StreamIdentifier<*>): NotificationStrategy
}
