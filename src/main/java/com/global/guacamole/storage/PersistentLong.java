/*
 * Binds one long key of a persistent storage to its default. get returns the default while the key
 * is unset, and set writes straight through.
 */
package com.global.guacamole.storage;

public class PersistentLong {
    private final IPersistentStorage storage;
    private final String key;
    private final long defaultValue;

    public PersistentLong(IPersistentStorage storage, String key, long defaultValue) {
        this.storage = storage;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public long get() {
        return storage.getLong(key, defaultValue);
    }

    public void set(long value) {
        storage.put(key, value);
    }
}
