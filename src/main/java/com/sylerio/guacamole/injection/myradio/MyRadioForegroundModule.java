/*
 * Declares two bindings under MyRadioForegroundScope: a tracklist observable obtained for the
 * injected brand from a factory held in Koin, and the playbar presenter interface backed by
 * MyRadioPlaybarPresenter.
 */
package com.sylerio.guacamole.injection.myradio;

import com.global.corecontracts.ITracklistObservable;
import com.global.corecontracts.ITracklistObservableFactory;
import com.global.guacamole.brand.Brand;
import com.global.guacamole.mvp.IPresenter;
import com.global.guacamole.playback.playbar.view.IPlaybarView;
import com.global.myradio.injection.MyRadioForegroundScope;
import com.global.myradio.presenters.MyRadioPlaybarPresenter;

import dagger.Provides;

import org.koin.java.KoinJavaComponent;

@dagger.Module
public class MyRadioForegroundModule {

    @MyRadioForegroundScope
    @Provides
    ITracklistObservable provideTracklistObservable(Brand brand) {
        // The factory is looked up from Koin at provision time rather than injected by Dagger,
        // bridging the two containers; because the binding is scoped, the lookup runs once per
        // scope instance.
        return KoinJavaComponent.<ITracklistObservableFactory>get(ITracklistObservableFactory.class).getMyRadioTracklistObservable(brand);
    }

    @MyRadioForegroundScope
    @Provides
    IPresenter<IPlaybarView> providePlaybarPresenter(MyRadioPlaybarPresenter playbarPresenter) {
        // Binds the concrete presenter to the IPresenter<IPlaybarView> interface unchanged.
        return playbarPresenter;
    }
}
