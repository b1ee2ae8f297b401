/*
 * Holds an injected Context and adds nothing of its own to IDeviceUtils.
 */
package com.sylerio.guacamole.utils;

import android.content.Context;

import javax.inject.Inject;

public class DeviceUtils implements IDeviceUtils {

    @Inject
    Context mContext;

    @Inject
    public DeviceUtils() {
    }
}
