/*
 * Contract a station picker screen fulfils for its presenter: show stations, mark the current one
 * by id, report network or data failures, and accept click listeners.
 */
package com.sylerio.guacamole.localization.views;

import com.global.guacamole.data.services.LocalizedStationDTO;
import com.global.guacamole.mvp.IListenableView;

import java.util.List;

public interface ILocalizationView extends IListenableView<LocalizationViewListener> {

    void displayAvailableLocalizations(List<LocalizedStationDTO> localizations);

    void setCurrentLocalization(int localizationId);

    void onNetworkError();

    void onDataError();
}
