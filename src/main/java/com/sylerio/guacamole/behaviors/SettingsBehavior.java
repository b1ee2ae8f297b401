/*
 * Binds the settings menu item: the constructor injects brand-scoped analytics, and a tap logs the
 * event, then navigates to the settings link through the Koin-provided navigator.
 */
package com.sylerio.guacamole.behaviors;

import com.global.core.behavioral.activity.IBehaviorActivity;
import com.global.core.behavioral.behaviors.SettingsLink;
import com.global.guacamole.brand.Brand;
import com.global.guacamole.navigation.INavigator;
import com.sylerio.guacamole.R;
import com.sylerio.guacamole.analytics.ForegroundAnalytics;
import com.sylerio.guacamole.injection.InjectorProvider;

import org.koin.java.KoinJavaComponent;

import javax.inject.Inject;

/**
 * Menu item that opens the settings.
 */
public class SettingsBehavior extends MenuItemActivityBehavior {

    @Inject
    ForegroundAnalytics mAnalytics;

    public SettingsBehavior(Brand brand) {
        super(R.id.settings);
        // Injection runs in the constructor, so mAnalytics is set before any click arrives; the
        // brand chooses which injector fills it.
        InjectorProvider.getBrandInjector(brand).inject(this);
    }

    @Override
    public void onClick(IBehaviorActivity activity) {
        mAnalytics.logGlobalSettingsTapped();
        KoinJavaComponent.<INavigator>get(INavigator.class).navigate(SettingsLink.INSTANCE);
    }
}
