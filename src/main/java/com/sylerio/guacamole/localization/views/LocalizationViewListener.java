/*
 * Callback the station picker raises with the station the user tapped.
 */
package com.sylerio.guacamole.localization.views;

import com.global.guacamole.data.services.LocalizedStationDTO;

public interface LocalizationViewListener {

    void onItemClicked(LocalizedStationDTO localization);
}
