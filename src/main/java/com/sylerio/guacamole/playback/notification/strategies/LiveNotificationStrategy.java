/*
 * Gives live radio notification text that follows the tracklist. While a track is current it shows
 * that track. While none is, it shows the latest station name and on-air show, joined from two
 * sources. Every field is package-private and must be set by the brand's live foreground component
 * before getMetadata runs; the factory does this before returning the strategy.
 */
package com.sylerio.guacamole.playback.notification.strategies;

import com.global.corecontracts.ITracklistObservable;
import com.global.corecontracts.stations.ILocalizationModel;
import com.global.guacamole.brand.Brand;
import com.global.guacamole.playback.live.models.ILiveEpisodeObservable;
import com.global.guacamole.playback.service.IStreamObservable;
import com.global.guacamole.playback.streams.identifiers.LiveStreamIdentifier;
import com.global.guacamole.playback.streams.identifiers.StreamIdentifier;
import com.global.myradio.injection.MyRadioParameterProvider;
import com.sylerio.audioservice.notification.NotificationMetadata;
import com.sylerio.audioservice.notification.NotificationStrategy;

import io.reactivex.Observable;

/**
 * Live radio: the track on air as title and artist; between tracks the station's name and the
 * show on air.
 */
public class LiveNotificationStrategy implements NotificationStrategy {
    IStreamObservable streamObservable;
    ITracklistObservable tracklistObservable;
    MyRadioParameterProvider myRadioParameterProvider;
    ILiveEpisodeObservable liveEpisodeObservable;
    Brand brand;
    ILocalizationModel localizationModel;

    @Override
    public Observable<NotificationMetadata> getMetadata(StreamIdentifier<?> streamIdentifier) {
        // combineLatest emits nothing until both sources have emitted once, then emits on each
        // change of either. For example, a station "A" with no episode on air gives ("A", "").
        Observable<NotificationMetadata> station = Observable.combineLatest(
                localizationModel.getDetailsObservable(brand).map(details -> details.getStation().getName()),
                liveEpisodeObservable.getOnAirEpisode(LiveStreamIdentifier.getStationId(streamIdentifier))
                        .map(episode -> episode.map(e -> e.getTitle()).orElse("")),
                (name, show) -> new NotificationMetadata(name, show));
        // currentTrack starts empty, so the station text shows first. switchMap drops the station
        // subscription when a track arrives and subscribes again when the track clears.
        return TracksKt.currentTrack(tracklistObservable)
                .switchMap(track -> track.isPresent()
                        ? Observable.just(TracksKt.toMetadata(track.get()))
                        : station);
    }
}
