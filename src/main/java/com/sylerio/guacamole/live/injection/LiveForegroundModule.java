/*
 * Supplies the live playbar graph of one brand. The tracklist is looked up in that brand's branded
 * services, and the playbar presenter is bound to LivePlaybarPresenter. Both are held once per
 * subcomponent instance by LiveForegroundScope.
 */
package com.sylerio.guacamole.live.injection;

import com.global.corecontracts.ITracklistObservable;
import com.global.corecontracts.brand.IBrandedServicesProvider;
import com.global.guacamole.brand.Brand;
import com.global.guacamole.mvp.IPresenter;
import com.global.guacamole.playback.playbar.view.IPlaybarView;
import com.sylerio.guacamole.playback.live.presenters.LivePlaybarPresenter;
import com.sylerio.guacamole.playback.service.stream.AudioPlayerConnection;

import dagger.Module;
import dagger.Provides;

@Module
public class LiveForegroundModule {

    /**
     * The brand's live tracklist, from its background graph. The connection is the audio player
     * whose live stream the tracklist follows.
     */
    @LiveForegroundScope
    @Provides
    ITracklistObservable provideLiveTracklistObservable(AudioPlayerConnection connection,
                                                        IBrandedServicesProvider brandedServicesProvider,
                                                        Brand brand) {
        // The lookup runs only on the first request in a subcomponent instance; later requests
        // reuse that tracklist because of the scope.
        return brandedServicesProvider.getServices(brand).getLiveTracklistModel();
    }

    /**
     * Every playbar view injected from one subcomponent instance gets the same
     * LivePlaybarPresenter.
     */
    @LiveForegroundScope
    @Provides
    IPresenter<IPlaybarView> providePlaybarPresenter(LivePlaybarPresenter livePlaybarPresenter) {
        return livePlaybarPresenter;
    }
}
