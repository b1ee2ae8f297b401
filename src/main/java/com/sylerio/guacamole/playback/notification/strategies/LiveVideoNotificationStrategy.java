/*
 * Gives a live video stream's notification text as one fixed item: the identifier's brand title,
 * with empty text.
 */
package com.sylerio.guacamole.playback.notification.strategies;

import com.global.guacamole.playback.service.IStreamObservable;
import com.global.guacamole.playback.streams.identifiers.LiveVideoStreamIdentifier;
import com.global.guacamole.playback.streams.identifiers.StreamIdentifier;
import com.sylerio.audioservice.notification.NotificationMetadata;
import com.sylerio.audioservice.notification.NotificationStrategy;

import javax.inject.Inject;

import io.reactivex.Observable;

/** A brand's live video: the brand's name. */
public class LiveVideoNotificationStrategy implements NotificationStrategy {
    private final IStreamObservable mStreamObservable;

    @Inject
    public LiveVideoNotificationStrategy(IStreamObservable streamObservable) {
        mStreamObservable = streamObservable;
    }

    @Override
    public Observable<NotificationMetadata> getMetadata(StreamIdentifier<?> streamIdentifier) {
        // Only a LiveVideoStreamIdentifier works here; any other identifier throws
        // ClassCastException.
        return Observable.just(new NotificationMetadata(((LiveVideoStreamIdentifier) streamIdentifier).getBrand().getTitle(), ""));
    }
}
