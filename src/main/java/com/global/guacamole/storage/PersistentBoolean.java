/*
 * Binds one boolean key of a persistent storage to its default. get returns the default while the
 * key is unset, and set writes straight through.
 */
package com.global.guacamole.storage;

public class PersistentBoolean {
    private final IPersistentStorage storage;
    private final String key;
    private final boolean defaultValue;

    public PersistentBoolean(IPersistentStorage storage, String key, boolean defaultValue) {
        this.storage = storage;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public boolean get() {
        return storage.getBoolean(key, defaultValue);
    }

    public void set(boolean value) {
        storage.put(key, value);
    }
}
