/*
 * Dagger subcomponent for one playlist, built by AudioComponent from a PlaylistsModule. It fills a
 * PlaybarFragment through PlaybarInjector, and getStreamModel returns the player model.
 * InjectorResolver takes both from the same playlist injector.
 */
package com.sylerio.guacamole.injection.components;

import com.global.core.player.IStreamPlayerModel;
import com.sylerio.guacamole.injection.PlaybarInjector;
import com.sylerio.guacamole.injection.modules.PlaylistsModule;
import com.sylerio.guacamole.playback.notification.strategies.PlaylistNotificationStrategy;
import com.sylerio.guacamole.playback.service.PlaylistServices;

import dagger.Subcomponent;

/**
 * The graph of one playlist, for both its player and its playbar.
 */
@Subcomponent(modules = PlaylistsModule.class)
public interface PlaylistsComponent extends PlaybarInjector {

    IStreamPlayerModel getStreamModel();

    void inject(PlaylistServices playlistServices);

    void inject(PlaylistNotificationStrategy playlistNotificationStrategy);
}
