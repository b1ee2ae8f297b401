/*
 * Dagger subcomponent for one brand's screens, built with BrandModule and NetworkBrandModule. It
 * exposes brand-level providers and fills the brand's activities and the settings behavior. It
 * also creates the live and MyRadio foreground children that sit beneath it.
 */
package com.sylerio.guacamole.injection.components;

import com.global.ads.startup.views.StartupAdActivity;
import com.global.core.NielsenProvider;
import com.global.corecontracts.stations.ILocalizationModel;
import com.global.guacamole.brand.BrandProvider;
import com.global.guacamole.injection.scopes.BrandScope;
import com.sylerio.guacamole.behaviors.SettingsBehavior;
import com.sylerio.guacamole.brand.BrandActivity;
import com.sylerio.guacamole.injection.modules.BrandModule;
import com.sylerio.guacamole.injection.modules.NetworkBrandModule;
import com.sylerio.guacamole.injection.myradio.MyRadioForegroundComponent;
import com.sylerio.guacamole.injection.myradio.MyRadioForegroundModule;
import com.sylerio.guacamole.live.injection.LiveForegroundComponent;
import com.sylerio.guacamole.live.injection.LiveForegroundModule;
import com.sylerio.guacamole.localization.views.LocalizationActivity;
import com.sylerio.guacamole.mydownloads.listing.views.MyDownloadsShowActivity;
import com.sylerio.guacamole.settings.BrandSettingsActivity;

import dagger.Subcomponent;

/**
 * The screens of one brand, a child of the foreground graph.
 */
@BrandScope
@Subcomponent(modules = {BrandModule.class, NetworkBrandModule.class})
public interface BrandComponent {

    ILocalizationModel getLocalizationModel();

    NielsenProvider getNielsenProvider();

    BrandProvider getBrandProvider();

    // ForegroundComponent also has an overload for SettingsBehavior. Calling this one instead
    // fills the behavior from the brand graph, where brand bindings are in reach.
    void inject(SettingsBehavior behavior);

    void inject(LocalizationActivity localizationActivity);

    void inject(BrandActivity brandActivity);

    void inject(StartupAdActivity startupAdActivity);

    void inject(MyDownloadsShowActivity myDownloadsShowActivity);

    void inject(BrandSettingsActivity activity);

    // Each call creates a new child that can see this brand's BrandScope bindings.
    LiveForegroundComponent createLiveForegroundComponent(LiveForegroundModule liveForegroundModule);

    MyRadioForegroundComponent createMyRadioForegroundComponent(MyRadioForegroundModule myRadioForegroundModule);
}
