/*
 * Caches the brand-stations list from the stations API and answers per-brand lookups from that one
 * list. The first getBrandStations call builds a stream whose result is replayed to later
 * subscribers, and an error clears it so a later call builds a new one. The API client is created
 * lazily from Koin's BffApiFactory.
 */
package com.global.stations;

import com.global.corecontracts.configuration.IServicesConfigModel;
import com.global.guacamole.brand.Brand;
import com.global.guacamole.data.bff.config.BffApiFactory;
import com.global.guacamole.data.services.LocalizationDetailsDTO;

import org.koin.java.KoinJavaComponent;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * The stations of every brand, fetched once from the content API and kept. A failed fetch is
 * not kept, so the next subscriber fetches again.
 */
@Singleton
public class StationsModel {

    private final IServicesConfigModel mServicesConfigModel;
    private StationsApi mApi;
    private Observable<List<BrandStationsDTO>> mStations;

    @Inject
    public StationsModel(IServicesConfigModel servicesConfigModel) {
        mServicesConfigModel = servicesConfigModel;
    }

    /** The brand's entry; a brand the API doesn't list has no stations. */
    public synchronized Observable<BrandStationsDTO> getBrandStations(Brand brand) {
        if (mStations == null) {
            // replay(1).autoConnect() starts the request on the first subscription only and
            // replays the list after; synchronized stops two callers from building two streams.
            mStations = api().stations()
                    .doOnError(ignore -> clearStations())
                    .toObservable()
                    .replay(1)
                    .autoConnect();
        }
        return mStations.map(all -> {
            for (BrandStationsDTO stations : all) {
                if (stations.getBrandId() == brand.getBrandId()) return stations;
            }
            // A brand missing from the list gets an empty entry with its own id, so subscribers
            // still receive one item.
            return new BrandStationsDTO(brand.getBrandId(), java.util.Collections.emptyList());
        });
    }

    public Single<LocalizationDetailsDTO> getLocalizationDetails(int localizationId) {
        // Not cached here; each call is a new request.
        return api().localization(localizationId);
    }

    private synchronized void clearStations() {
        mStations = null;
    }

    private synchronized StationsApi api() {
        if (mApi == null) {
            mApi = KoinJavaComponent.<BffApiFactory>get(BffApiFactory.class).create(StationsApi.class);
        }
        return mApi;
    }
}
