/*
 * Chooses and stores which local station each brand uses, and serves station details. Lists and
 * details come from StationsModel, and the stored choice from brand preferences. The current-id
 * stream reads the preference again each time setLocalizationId publishes that brand, falling back
 * to a computed default that it writes back. Details streams are cached per station id and dropped
 * on error so a later request retries, and getDetailsObservable(brand) switches to the details of
 * whichever station is current.
 */
package com.global.stations.localization;

import com.global.corecontracts.configuration.IServicesConfigModel;
import com.global.corecontracts.stations.ILocalizationModel;
import com.global.guacamole.brand.Brand;
import com.global.guacamole.data.location.Location;
import com.global.guacamole.data.services.LocalizationDetailsDTO;
import com.global.guacamole.data.services.LocalizedStationDTO;
import com.global.guacamole.preferences.IBrandPreferences;
import com.global.guacamole.storage.InterProcessPersistentInteger;
import com.global.guacamole.storage.Preferences;
import com.global.stations.StationsModel;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Each brand's local stations and the one chosen for it, kept in the brand preferences. Until the
 * user chooses, the brand gets the station nearest to the last known location, or its first one.
 * Details are fetched once per station and kept.
 */
@Singleton
public class LocalizationModel implements ILocalizationModel {

    private final IServicesConfigModel mServicesConfigModel;
    private final StationsModel mStationsModel;
    private final IBrandPreferences mBrandPreferences;
    private final Preferences mPreferences;
    /**
     * Wakes the current-id streams of the published brand; holding no past values, it needs the
     * startWith below for the first read.
     */
    private final PublishSubject<Brand> mLocalizationChanges = PublishSubject.create();
    /**
     * Guarded by this object's lock through the synchronized getter and forgetDetails.
     */
    private final Map<Integer, Observable<LocalizationDetailsDTO>> mDetails = new HashMap<>();

    @Inject
    public LocalizationModel(IServicesConfigModel servicesConfigModel, StationsModel stationsModel,
            IBrandPreferences brandPreferences, Preferences preferences) {
        mServicesConfigModel = servicesConfigModel;
        mStationsModel = stationsModel;
        mBrandPreferences = brandPreferences;
        mPreferences = preferences;
    }

    @Override
    public Observable<LocalizationDetailsDTO> getDetailsObservable(Brand brand) {
        // switchMap drops the details of a previous station when the choice changes, so only the
        // latest station's details are emitted.
        return getCurrentLocalizationIdObservable(brand).switchMap(this::getLocalizationDetails);
    }

    @Override
    public Observable<LocalizationDetailsDTO> getDetailsObservable(int stationId) {
        return getLocalizationDetails(stationId);
    }

    @Override
    public Single<LocalizationDetailsDTO> getDetails(Brand brand) {
        // Takes the first details of the current station, or errors if the stream ends without
        // one.
        return getDetailsObservable(brand).firstOrError();
    }

    @Override
    public synchronized Observable<LocalizationDetailsDTO> getLocalizationDetails(int localizationId) {
        Observable<LocalizationDetailsDTO> details = mDetails.get(localizationId);
        if (details == null) {
            // Requested once on first subscription and replayed after; on error the entry is
            // removed so the next call builds a new request.
            details = mStationsModel.getLocalizationDetails(localizationId)
                    .doOnError(ignore -> forgetDetails(localizationId))
                    .toObservable()
                    .replay(1)
                    .autoConnect();
            mDetails.put(localizationId, details);
        }
        return details;
    }

    @Override
    public int getCurrentLocalizationId(Brand brand) {
        // Reads the stored value as is, so it can be -1, which the stream below treats as not yet
        // chosen.
        return mBrandPreferences.getLocalizationId(brand).get();
    }

    /** The chosen station, again on every change; the default one is chosen on first use. */
    @Override
    public Observable<Integer> getCurrentLocalizationIdObservable(Brand brand) {
        // Filtering on the brand ignores changes to other brands, startWith makes the first read
        // happen at once, and distinctUntilChanged drops repeats such as setting the same station
        // again.
        return mLocalizationChanges.filter(brand::equals)
                .startWith(brand)
                .switchMap(ignore -> {
                    InterProcessPersistentInteger stored = mBrandPreferences.getLocalizationId(brand);
                    // -1 marks no choice yet; any other stored value is emitted directly.
                    if (stored.get() != -1) return Observable.just(stored.get());
                    // Otherwise waits for the first non-empty list, picks the default and stores
                    // it so later reads take the stored branch; a brand with no stations emits
                    // nothing here.
                    return getAvailableLocalizationsListObservable(brand)
                            .filter(localizations -> !localizations.isEmpty())
                            .take(1)
                            .map(this::defaultLocalizationId)
                            .doOnNext(stored::put);
                })
                .distinctUntilChanged();
    }

    @Override
    public void setLocalizationId(Brand brand, int localizationId) {
        mBrandPreferences.getLocalizationId(brand).put(localizationId);
        // Stored before publishing, so the woken stream reads the new value.
        mLocalizationChanges.onNext(brand);
    }

    @Override
    public Observable<List<LocalizedStationDTO>> getAvailableLocalizationsListObservable(Brand brand) {
        // Copied into a new ArrayList, so each caller gets its own list.
        return mStationsModel.getBrandStations(brand).map(stations -> new ArrayList<>(stations.getLocalizations()));
    }

    @Override
    public Observable<Integer> getBrandId(Brand brand) {
        return mStationsModel.getBrandStations(brand).map(stations -> stations.getBrandId());
    }

    private int defaultLocalizationId(List<LocalizedStationDTO> localizations) {
        Location location = mPreferences.getLastKnownLocation().get();
        // The first station is kept when the location is not valid or no station has coordinates;
        // the caller passes only non-empty lists.
        LocalizedStationDTO chosen = localizations.get(0);
        if (location.getValid()) {
            double nearest = Double.MAX_VALUE;
            for (LocalizedStationDTO localization : localizations) {
                if (localization.getLatitude() == null || localization.getLongitude() == null) continue;
                double dLat = localization.getLatitude() - location.getLatitude();
                double dLon = localization.getLongitude() - location.getLongitude();
                // Squared differences in degrees rank distances without a square root; offsets 0.3
                // and 0.4 give 0.25, beating a station at 0.6 and 0 with 0.36.
                double distance = dLat * dLat + dLon * dLon;
                // Strict less-than keeps the earlier station on a tie.
                if (distance < nearest) {
                    nearest = distance;
                    chosen = localization;
                }
            }
        }
        return chosen.getId();
    }

    private synchronized void forgetDetails(int localizationId) {
        mDetails.remove(localizationId);
    }
}
