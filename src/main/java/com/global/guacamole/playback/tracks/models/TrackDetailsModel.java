package com.global.guacamole.playback.tracks.models;

import com.global.guacamole.data.tracks.TrackApi;
import com.global.guacamole.data.tracks.TrackDetailsDTO;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;

/**
 * Looks up a track's details (title, artist, artwork) with the track API of its source.
 */
public class TrackDetailsModel {

    private final Observable<TrackApi> mTrackApiObservable;

    public TrackDetailsModel(Observable<TrackApi> trackApiObservable) {
        mTrackApiObservable = trackApiObservable;
    }

    /** One lookup with the first API the source gives. */
    public Observable<TrackDetailsDTO> getTrackDetails(String trackId) {
        return mTrackApiObservable
                .take(1)
                .flatMapSingle(api -> api.trackDetails(trackId));
    }

    public rx.Observable<TrackDetailsDTO> getTrackDetailsRx1(String trackId) {
        return RxJavaInterop.toV1Observable(getTrackDetails(trackId), BackpressureStrategy.LATEST);
    }
}
