package com.global.guacamole.storage;

/**
 * A named group of stored key-value pairs. Each put and remove returns whether it was stored.
 */
public interface IPersistentStorage {
    boolean getBoolean(String key, boolean defaultValue);

    int getInt(String key, int defaultValue);

    long getLong(String key, long defaultValue);

    String getString(String key, String defaultValue);

    boolean put(String key, boolean value);

    boolean put(String key, int value);

    boolean put(String key, long value);

    boolean put(String key, String value);

    boolean remove(String key);
}
