package com.global.guacamole.preferences;

import com.global.guacamole.brand.Brand;
import com.global.guacamole.storage.InterProcessPersistentBoolean;
import com.global.guacamole.storage.InterProcessPersistentInteger;

/** Settings kept per brand and shared between the app's processes. */
public interface IBrandPreferences {

    InterProcessPersistentBoolean getHdAudioEnabled(Brand brand);

    /** The brand's chosen local station, -1 until one is chosen. */
    InterProcessPersistentInteger getLocalizationId(Brand brand);
}
