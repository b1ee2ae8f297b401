/*
 * Binds one boolean key of an inter-process storage to its default, so callers can read, write,
 * watch and remove it without repeating either. Each call goes straight to the storage, and
 * nothing is cached here.
 */
package com.global.guacamole.storage;

import io.reactivex.Observable;

public class InterProcessPersistentBoolean {
    private final IInterProcessStorage storage;
    private final String key;
    private final boolean defaultValue;

    public InterProcessPersistentBoolean(IInterProcessStorage storage, String key, boolean defaultValue) {
        this.storage = storage;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public boolean get() {
        // The default is returned while the key is unset or after remove.
        return storage.getBoolean(key, defaultValue);
    }

    public void put(boolean value) {
        storage.put(key, value);
    }

    /** The value now and after each change. */
    public Observable<Boolean> getObservable() {
        return storage.getBooleanObservable(key, defaultValue);
    }

    public void remove() {
        storage.remove(key);
    }
}
