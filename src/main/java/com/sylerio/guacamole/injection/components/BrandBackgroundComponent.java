/*
 * Dagger subcomponent for one brand's playback side. It exposes the brand's localization model and
 * a map of player models keyed by StreamType, and it fills the branded services and legacy
 * analytics objects.
 */
package com.sylerio.guacamole.injection.components;

import com.global.core.player.IStreamPlayerModel;
import com.global.corecontracts.stations.ILocalizationModel;
import com.global.guacamole.injection.scopes.BrandBackgroundScope;
import com.global.guacamole.playback.streams.StreamType;
import com.sylerio.guacamole.analytics.LegacyBackgroundAnalytics;
import com.sylerio.guacamole.injection.modules.BrandAudioBackgroundModule;
import com.sylerio.guacamole.injection.modules.BrandBackgroundModule;
import com.sylerio.guacamole.playback.service.BrandedServices;

import dagger.Subcomponent;

import java.util.Map;

/**
 * The playback graph of one brand: its live player and services.
 */
@BrandBackgroundScope
@Subcomponent(modules = {BrandBackgroundModule.class, BrandAudioBackgroundModule.class})
public interface BrandBackgroundComponent {

    ILocalizationModel getLocalizationModel();

    // Bindings scoped to BrandBackgroundScope are built once per component instance, so repeated
    // calls on one instance share them.
    Map<StreamType, IStreamPlayerModel> getStreamModelMap();

    void inject(LegacyBackgroundAnalytics analytics);

    void inject(BrandedServices brandedServices);
}
