package com.global.corecontracts.stations;

import com.global.guacamole.brand.Brand;
import com.global.guacamole.data.services.LocalizationDetailsDTO;
import com.global.guacamole.data.services.LocalizedStationDTO;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

/**
 * The localizations (regional stations) of each brand and the one chosen for it.
 */
public interface ILocalizationModel {
    /** Details of the brand's current localization, again whenever it changes. */
    Observable<LocalizationDetailsDTO> getDetailsObservable(Brand brand);

    Observable<LocalizationDetailsDTO> getDetailsObservable(int stationId);

    Single<LocalizationDetailsDTO> getDetails(Brand brand);

    Observable<LocalizationDetailsDTO> getLocalizationDetails(int localizationId);

    int getCurrentLocalizationId(Brand brand);

    Observable<Integer> getCurrentLocalizationIdObservable(Brand brand);

    void setLocalizationId(Brand brand, int localizationId);

    Observable<List<LocalizedStationDTO>> getAvailableLocalizationsListObservable(Brand brand);

    Observable<Integer> getBrandId(Brand brand);
}
