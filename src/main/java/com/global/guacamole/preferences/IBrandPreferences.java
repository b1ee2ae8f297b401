package com.global.guacamole.preferences;

import com.global.guacamole.brand.Brand;
import com.global.guacamole.storage.InterProcessPersistentBoolean;

/** Settings kept per brand and shared between the app's processes. */
public interface IBrandPreferences {

    InterProcessPersistentBoolean getHdAudioEnabled(Brand brand);
}
