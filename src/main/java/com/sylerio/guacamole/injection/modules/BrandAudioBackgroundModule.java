/*
 * Binds three background-scope interfaces to their concrete models: the live stream URL model, the
 * live tracklist model and the MyRadio tracklist model. Each method returns the injected concrete
 * instance unchanged, and BrandBackgroundScope gives one instance of each per scope, so everything
 * in that scope shares one model.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.corecontracts.playback.ILiveStreamUrlModel;
import com.global.corecontracts.playback.ILiveTracklistModel;
import com.global.guacamole.injection.scopes.BrandBackgroundScope;
import com.global.myradio.models.IMyRadioTracklistModel;
import com.global.myradio.models.MyRadioTracklistModel;
import com.sylerio.guacamole.playback.live.models.LiveStreamUrlModel;
import com.sylerio.guacamole.playback.live.models.LiveTracklistModel;

import dagger.Provides;

@dagger.Module
public class BrandAudioBackgroundModule {

    /**
     * The concrete LiveStreamUrlModel is built by Dagger from its own constructor.
     */
    @BrandBackgroundScope
    @Provides
    ILiveStreamUrlModel provideLiveStreamUrlModel(LiveStreamUrlModel liveStreamUrlModel) {
        return liveStreamUrlModel;
    }

    @BrandBackgroundScope
    @Provides
    ILiveTracklistModel provideLiveTracklistObservable(LiveTracklistModel tracklistObservable) {
        return tracklistObservable;
    }

    /**
     * Binding the interface here lets consumers receive the same MyRadioTracklistModel instance
     * the scope already holds.
     */
    @BrandBackgroundScope
    @Provides
    IMyRadioTracklistModel provideMyRadioTracklistObservable(MyRadioTracklistModel tracklistObservable) {
        return tracklistObservable;
    }
}
