/*
 * Gives a podcast stream's notification text as one fixed item, the episode title over the show
 * title, read from the identifier's stream model. Nothing updates it later.
 */
package com.sylerio.guacamole.playback.notification.strategies;

import com.global.guacamole.playback.service.IStreamObservable;
import com.global.guacamole.playback.streams.PodcastModel;
import com.global.guacamole.playback.streams.identifiers.GenericStreamIdentifier;
import com.global.guacamole.playback.streams.identifiers.StreamIdentifier;
import com.sylerio.audioservice.notification.NotificationMetadata;
import com.sylerio.audioservice.notification.NotificationStrategy;

import javax.inject.Inject;

import io.reactivex.Observable;

/** A podcast episode: its title and its show's title. */
public class PodcastNotificationStrategy implements NotificationStrategy {
    @Inject
    IStreamObservable streamObservable;

    @Inject
    public PodcastNotificationStrategy() {
    }

    @Override
    public Observable<NotificationMetadata> getMetadata(StreamIdentifier<?> streamIdentifier) {
        // The identifier must be a GenericStreamIdentifier whose model data is a PodcastModel. Any
        // other type throws ClassCastException here.
        PodcastModel model = (PodcastModel) ((GenericStreamIdentifier<?>) streamIdentifier).getStreamModel().getData();
        // just emits once and completes, so the text never changes while the episode plays.
        return Observable.just(new NotificationMetadata(model.getTitle(), model.getShowTitle()));
    }
}
