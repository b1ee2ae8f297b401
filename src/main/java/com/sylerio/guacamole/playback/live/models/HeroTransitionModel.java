package com.sylerio.guacamole.playback.live.models;

import com.global.guacamole.injection.scopes.BrandScope;

import javax.inject.Inject;

/**
 * Shared by a brand's screens for the image transition between the playbar and the expanded
 * playbar.
 */
@BrandScope
public class HeroTransitionModel {
    @Inject
    public HeroTransitionModel() {
    }
}
