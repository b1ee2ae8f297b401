/*
 * Binds one integer key of an inter-process storage to its default. get falls back to that default
 * while the key is unset, and put writes straight through.
 */
package com.global.guacamole.storage;

public class InterProcessPersistentInteger {
    private final IInterProcessStorage storage;
    private final String key;
    private final int defaultValue;

    public InterProcessPersistentInteger(IInterProcessStorage storage, String key, int defaultValue) {
        this.storage = storage;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public int get() {
        return storage.getInt(key, defaultValue);
    }

    public void put(int value) {
        storage.put(key, value);
    }
}
