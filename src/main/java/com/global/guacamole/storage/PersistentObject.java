/*
 * Stores one value of type T under a key as its Gson JSON text. get reads the string with a null
 * default, so an unset key yields the default object without any parsing. put serializes the value
 * and overwrites the stored text.
 */
package com.global.guacamole.storage;

import com.google.gson.Gson;

/**
 * An object stored as JSON.
 */
public class PersistentObject<T> {
    private final Gson gson;
    private final IPersistentStorage storage;
    private final String key;
    private final Class<T> type;
    private final T defaultValue;

    public PersistentObject(Gson gson, IPersistentStorage storage, String key, Class<T> type, T defaultValue) {
        this.gson = gson;
        this.storage = storage;
        this.key = key;
        this.type = type;
        this.defaultValue = defaultValue;
    }

    public T get() {
        return fromJson(storage.getString(key, null));
    }

    public void put(T value) {
        storage.put(key, gson.toJson(value));
    }

    public void remove() {
        storage.remove(key);
    }

    /**
     * Package-private so that InterProcessPersistentObject can decode its stream with the same
     * null-to-default rule.
     */
    T fromJson(String json) {
        return json == null ? defaultValue : gson.fromJson(json, type);
    }
}
