/*
 * Binds one string key of a persistent storage to its default. The two-argument constructor uses
 * null as the default, so get returns null for an unset key. put and remove write straight
 * through.
 */
package com.global.guacamole.storage;

public class PersistentString {
    private final IPersistentStorage storage;
    private final String key;
    private final String defaultValue;

    public PersistentString(IPersistentStorage storage, String key) {
        this(storage, key, null);
    }

    public PersistentString(IPersistentStorage storage, String key, String defaultValue) {
        this.storage = storage;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public String get() {
        return storage.getString(key, defaultValue);
    }

    public void put(String value) {
        storage.put(key, value);
    }

    public void remove() {
        storage.remove(key);
    }
}
