/*
 * Gives a catch-up stream's notification text as one fixed item, the episode title over the show
 * title, read from the identifier's stream model. Nothing updates it later.
 */
package com.sylerio.guacamole.playback.notification.strategies;

import com.global.guacamole.playback.service.IStreamObservable;
import com.global.guacamole.playback.streams.CatchUpModel;
import com.global.guacamole.playback.streams.identifiers.GenericStreamIdentifier;
import com.global.guacamole.playback.streams.identifiers.StreamIdentifier;
import com.sylerio.audioservice.notification.NotificationMetadata;
import com.sylerio.audioservice.notification.NotificationStrategy;

import javax.inject.Inject;

import io.reactivex.Observable;

/** A catch-up episode: its title and its show's title. */
public class CatchUpNotificationStrategy implements NotificationStrategy {
    @Inject
    IStreamObservable streamObservable;

    @Inject
    public CatchUpNotificationStrategy() {
    }

    @Override
    public Observable<NotificationMetadata> getMetadata(StreamIdentifier<?> streamIdentifier) {
        // The identifier must be a GenericStreamIdentifier whose model data is a CatchUpModel. Any
        // other type throws ClassCastException here.
        CatchUpModel model = (CatchUpModel) ((GenericStreamIdentifier<?>) streamIdentifier).getStreamModel().getData();
        // just emits this one item and completes, so the notification keeps this text for the
        // whole stream.
        return Observable.just(new NotificationMetadata(model.getTitle(), model.getShowTitle()));
    }
}
