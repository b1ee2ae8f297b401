/*
 * Exposes a tracklist as an RxJava 1 Observable for subscribers.
 */
package com.global.corecontracts;

import com.global.guacamole.playback.tracks.models.Tracklist;

import rx.Observable;

public interface ITracklistObservable {
    Observable<Tracklist> getTracklist();
}
