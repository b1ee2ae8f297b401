/*
 * Builds one SonarData by zipping a last-known-location lookup with the first NielsenUserData
 * emitted, or a default one when that stream completes empty. The battery, wifi and clock values
 * are read inside the zip function, at the moment both sources have delivered.
 */
package com.global.ads.inaudio.dax.sonar.data

import com.global.ads.inaudio.dax.sonar.data.model.Gps
import com.global.ads.inaudio.dax.sonar.data.model.SonarData
import com.global.core.NielsenProvider
import com.global.core.device.battery.BatteryInfoProvider
import com.global.core.device.wifi.WifiInfoProvider
import com.global.core.location.GetLastKnownLocationInteractor
import com.global.guacamole.data.NielsenUserData
import com.global.guacamole.utils.time.TimeProxy
import io.reactivex.Single
import io.reactivex.functions.BiFunction

/** Gathers what a sonar report carries: location, Nielsen id, battery and wifi state. */
class DaxDataCollector(
    private val lastKnownLocation: GetLastKnownLocationInteractor,
    private val nielsenProvider: NielsenProvider,
    private val batteryInfoProvider: BatteryInfoProvider,
    private val wifiInfoProvider: WifiInfoProvider
) {
    /**
     * An error from either source fails the Single. DaxSonar logs and skips that report.
     */
    fun collect(): Single<SonarData> = Single.zip(
        lastKnownLocation.getLastKnownLocation(LOCATION_TIMEOUT_MS),
        nielsenProvider.loadSegments().first(NielsenUserData()),
        BiFunction { location, nielsen ->
            SonarData(
                gps = if (location.valid) Gps(location.latitude, location.longitude, 0f, "", 0f, 0.0, TimeProxy.currentTimeMillis()) else null,
                nielsenId = nielsen.uid,
                batteryLevel = batteryInfoProvider.batteryLevel,
                charging = batteryInfoProvider.isCharging,
                wifi = wifiInfoProvider.isWifiConnected,
                time = TimeProxy.currentTimeMillis()
            )
        })

    private companion object {
        // Passed to getLastKnownLocation as its timeout, in milliseconds.
        const val LOCATION_TIMEOUT_MS = 2000L
    }
}
