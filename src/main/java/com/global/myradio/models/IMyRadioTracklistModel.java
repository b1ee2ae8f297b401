/*
 * Adds a per-brand tracklist stream to ITracklistObservable; it uses the rx package's Observable,
 * not io.reactivex.
 */
package com.global.myradio.models;

import com.global.corecontracts.ITracklistObservable;
import com.global.guacamole.brand.Brand;
import com.global.guacamole.playback.tracks.models.Tracklist;

import rx.Observable;

public interface IMyRadioTracklistModel extends ITracklistObservable {
    Observable<Tracklist> getTracklist(Brand brand);
}
