/*
 * Carries one Brand into the brand background scope. The module exposes that Brand, derives its
 * TrackDetailsModel from a Koin-held ITrackDetailsModelProvider, and adds LivePlayerModel to the
 * stream-type map under the LIVE key. The Brand is fixed when the module is constructed, so a
 * different brand needs a new module instance and component.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.core.injection.streams.StreamTypeKey;
import com.global.core.player.IStreamPlayerModel;
import com.global.guacamole.brand.Brand;
import com.global.guacamole.injection.scopes.BrandBackgroundScope;
import com.global.guacamole.playback.streams.StreamType;
import com.global.guacamole.playback.tracks.models.ITrackDetailsModelProvider;
import com.global.guacamole.playback.tracks.models.TrackDetailsModel;
import com.sylerio.guacamole.playback.live.models.LivePlayerModel;

import dagger.Provides;
import dagger.multibindings.IntoMap;

import org.koin.java.KoinJavaComponent;

@dagger.Module
public class BrandBackgroundModule {

    /**
     * Set once in the constructor and read by both provideBrand and provideTrackDetailsModel.
     */
    private final Brand mBrand;

    public BrandBackgroundModule(Brand brand) {
        mBrand = brand;
    }

    @BrandBackgroundScope
    @Provides
    Brand provideBrand() {
        return mBrand;
    }

    @BrandBackgroundScope
    @Provides
    TrackDetailsModel provideTrackDetailsModel() {
        // Looks up ITrackDetailsModelProvider in Koin when Dagger calls this, so Koin must already
        // be started. The radio track details model is chosen for mBrand.
        return KoinJavaComponent.get(ITrackDetailsModelProvider.class).getRadioTrackDetailsModel(mBrand);
    }

    /**
     * IntoMap with StreamTypeKey(LIVE) places LivePlayerModel in a map of IStreamPlayerModel keyed
     * by stream type. A second LIVE entry in the same component would be a duplicate-key error.
     */
    @StreamTypeKey(StreamType.LIVE)
    @Provides
    @IntoMap
    IStreamPlayerModel provideLivePlayerModel(LivePlayerModel model) {
        return model;
    }
}
