/*
 * Gives My Radio notification text. While the tracklist has a current track it shows that track.
 * Otherwise it shows the station name from the brand's localization details, with the brand title
 * as text. There is no lookup of the show on air. The fields are set by the brand's My Radio
 * component, which the factory runs before returning the strategy.
 */
package com.sylerio.guacamole.playback.notification.strategies;

import com.global.corecontracts.ITracklistObservable;
import com.global.corecontracts.stations.ILocalizationModel;
import com.global.guacamole.brand.Brand;
import com.global.guacamole.playback.live.models.ILiveEpisodeObservable;
import com.global.guacamole.playback.service.IStreamObservable;
import com.global.guacamole.playback.streams.identifiers.StreamIdentifier;
import com.sylerio.audioservice.notification.NotificationMetadata;
import com.sylerio.audioservice.notification.NotificationStrategy;

import io.reactivex.Observable;

/** My Radio: the track playing, else the station's name. */
public class MyRadioNotificationStrategy implements NotificationStrategy {
    IStreamObservable streamObservable;
    ITracklistObservable tracklistObservable;
    ILiveEpisodeObservable liveEpisodeObservable;
    Brand brand;
    ILocalizationModel localizationModel;

    @Override
    public Observable<NotificationMetadata> getMetadata(StreamIdentifier<?> streamIdentifier) {
        // currentTrack starts empty, so the first text waits on the localization details. Each new
        // details emission while no track plays renames the station. switchMap drops that
        // subscription as soon as a track arrives.
        return TracksKt.currentTrack(tracklistObservable)
                .switchMap(track -> track.isPresent()
                        ? Observable.just(TracksKt.toMetadata(track.get()))
                        : localizationModel.getDetailsObservable(brand)
                                .map(details -> new NotificationMetadata(details.getStation().getName(), brand.getTitle())));
    }
}
