/*
 * Holds the brand, preferences and localization model that the push opt-in dialog needs, supplied
 * through an injected constructor and kept in final fields.
 */
package com.sylerio.guacamole.brand.host.menu.models;

import com.global.corecontracts.stations.ILocalizationModel;
import com.global.guacamole.brand.Brand;
import com.global.guacamole.storage.Preferences;

import javax.inject.Inject;

/**
 * State behind a brand's push notification opt-in dialog.
 */
public class PushNotificationDialogModel {

    private final Brand mBrand;
    private final Preferences mPreferences;
    private final ILocalizationModel mLocalizationModel;

    @Inject
    public PushNotificationDialogModel(Brand brand, Preferences preferences, ILocalizationModel localizationModel) {
        mBrand = brand;
        mPreferences = preferences;
        mLocalizationModel = localizationModel;
    }
}
