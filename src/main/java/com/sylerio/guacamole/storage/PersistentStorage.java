/*
 * Reads and writes typed values in the SharedPreferences it is given. Each put and remove opens
 * its own editor and calls commit(), which writes synchronously and returns whether the write
 * succeeded, so callers block until then and get that result back.
 */
package com.sylerio.guacamole.storage;

import android.content.SharedPreferences;

import com.global.guacamole.storage.IAvocadoPersistentStorage;

/**
 * Key-value storage on a SharedPreferences file; each write is committed at once.
 */
public class PersistentStorage implements IAvocadoPersistentStorage {

    private final SharedPreferences mPreferences;

    public PersistentStorage(SharedPreferences preferences) {
        mPreferences = preferences;
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        // A missing key yields defaultValue; a key stored with another type makes
        // SharedPreferences throw ClassCastException.
        return mPreferences.getBoolean(key, defaultValue);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        return mPreferences.getInt(key, defaultValue);
    }

    @Override
    public long getLong(String key, long defaultValue) {
        return mPreferences.getLong(key, defaultValue);
    }

    @Override
    public String getString(String key, String defaultValue) {
        return mPreferences.getString(key, defaultValue);
    }

    @Override
    public boolean put(String key, boolean value) {
        return mPreferences.edit().putBoolean(key, value).commit();
    }

    @Override
    public boolean put(String key, int value) {
        return mPreferences.edit().putInt(key, value).commit();
    }

    @Override
    public boolean put(String key, long value) {
        return mPreferences.edit().putLong(key, value).commit();
    }

    @Override
    public boolean put(String key, String value) {
        return mPreferences.edit().putString(key, value).commit();
    }

    @Override
    public boolean remove(String key) {
        return mPreferences.edit().remove(key).commit();
    }
}
