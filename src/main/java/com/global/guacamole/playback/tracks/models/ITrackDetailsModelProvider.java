package com.global.guacamole.playback.tracks.models;

import com.global.guacamole.brand.Brand;

public interface ITrackDetailsModelProvider {

    /** Track details for the live radio of a brand. */
    TrackDetailsModel getRadioTrackDetailsModel(Brand brand);
}
