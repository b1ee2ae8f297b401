/*
 * Creates tracklist observables, either for a brand or for a playlist link.
 */
package com.global.corecontracts;

import com.global.guacamole.brand.Brand;

public interface ITracklistObservableFactory {
    ITracklistObservable getMyRadioTracklistObservable(Brand brand);

    ITracklistObservable getPlaylistTracklistObservable(String playlistLink);
}
