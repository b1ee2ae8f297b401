/*
 * Hands out per-brand settings kept in the inter-process storage group "brand_preferences". On the
 * first call for a brand, each getter builds a wrapper and caches it. The wrapper's key is a fixed
 * prefix plus the brand's enum name. Later calls for that brand return the same object, and reads
 * and writes go through it to storage.
 */
package com.global.guacamole.preferences;

import com.global.guacamole.brand.Brand;
import com.global.guacamole.storage.IInterProcessStorage;
import com.global.guacamole.storage.IInterProcessStorageFactory;
import com.global.guacamole.storage.InterProcessPersistentBoolean;
import com.global.guacamole.storage.InterProcessPersistentInteger;
import com.global.guacamole.utils.data.MapUtilsKt;

import java.util.EnumMap;
import java.util.Map;

public class BrandPreferences implements IBrandPreferences {

    /**
     * Renaming these strings strands values already saved under the old names.
     */
    private static final String BRAND_GROUP_KEY = "brand_preferences";
    private static final String HD_AUDIO_ENABLED_KEY = "hd_audio_enabled_";
    private static final String LOCALIZATION_ID_KEY = "localization_id_";

    private final IInterProcessStorage mBrandPersistentStorage;
    /**
     * EnumMap is not thread-safe, so every access goes through the synchronized getters. Two first
     * calls for one brand therefore create only one wrapper.
     */
    private final Map<Brand, InterProcessPersistentBoolean> mHdAudioEnabled = new EnumMap<>(Brand.class);
    private final Map<Brand, InterProcessPersistentInteger> mLocalizationId = new EnumMap<>(Brand.class);

    public BrandPreferences(IInterProcessStorageFactory persistentStorageFactory) {
        // Opened once, so every brand's wrappers share this one storage group.
        mBrandPersistentStorage = persistentStorageFactory.create(BRAND_GROUP_KEY);
    }

    /**
     * Off until set; one value per brand, made on first use.
     */
    @Override
    public synchronized InterProcessPersistentBoolean getHdAudioEnabled(Brand brand) {
        // For a constant named FOO the key is hd_audio_enabled_FOO. Renaming a Brand constant
        // therefore also strands its stored value.
        return MapUtilsKt.putIfAbsent(mHdAudioEnabled, brand,
                () -> new InterProcessPersistentBoolean(mBrandPersistentStorage, HD_AUDIO_ENABLED_KEY + brand.name(), false));
    }

    @Override
    public synchronized InterProcessPersistentInteger getLocalizationId(Brand brand) {
        // Built the same way as the HD audio flag, with the prefix localization_id_ and the
        // default -1.
        return MapUtilsKt.putIfAbsent(mLocalizationId, brand,
                () -> new InterProcessPersistentInteger(mBrandPersistentStorage, LOCALIZATION_ID_KEY + brand.name(), -1));
    }
}
