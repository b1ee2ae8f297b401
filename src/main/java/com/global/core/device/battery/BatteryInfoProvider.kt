/*
 * Reads battery charge and charging state from the system BatteryManager on each access; with no
 * manager, the level is -1 and charging is false.
 */
package com.global.core.device.battery

import android.content.Context
import android.os.BatteryManager

class BatteryInfoProvider(context: Context) {

    private val batteryManager = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager?

    /** The charge in percent, or -1 when unknown. */
    val batteryLevel: Int
        get() = batteryManager?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) ?: -1

    val isCharging: Boolean
        get() = batteryManager?.isCharging == true
}
