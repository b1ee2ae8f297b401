package com.global.corecontracts.configuration;

import com.global.navigation.MainSection;

import androidx.annotation.Nullable;

import io.reactivex.Completable;
import io.reactivex.Observable;

/**
 * The app-wide configuration: enabled features and the page path of each section.
 */
public interface GlobalConfigInteractor {
    /** Fetches the configuration again. */
    Completable load();

    GlobalFeatures getFeatures();

    /** Emits the page path of the section, for a brand or for the whole app when brandId is null. */
    Observable<String> featurePathObservable(MainSection section, @Nullable Integer brandId);
}
