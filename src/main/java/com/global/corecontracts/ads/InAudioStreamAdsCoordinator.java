package com.global.corecontracts.ads;

import com.global.guacamole.data.NielsenUserData;
import com.global.guacamole.data.location.Location;

/**
 * Adds the in-audio ad frameworks' parameters to stream URLs and tells them when a stream plays.
 */
public interface InAudioStreamAdsCoordinator {
    void init();

    void onPlay(String url);

    void onStop();

    String decorateUrl(String url, NielsenUserData nielsenUserData, Location currentLocation);
}
