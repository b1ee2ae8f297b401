/*
 * Adds a change stream to a JSON-stored object kept in inter-process storage. Reading and writing
 * are inherited from PersistentObject.
 */
package com.global.guacamole.storage;

import com.google.gson.Gson;

import io.reactivex.Observable;

public class InterProcessPersistentObject<T> extends PersistentObject<T> {
    private final IInterProcessStorage storage;
    private final String key;

    public InterProcessPersistentObject(Gson gson, IInterProcessStorage storage, String key, Class<T> type, T defaultValue) {
        super(gson, storage, key, type, defaultValue);
        this.storage = storage;
        this.key = key;
    }

    /** The value now and after each change of the storage. */
    public Observable<T> getObservable() {
        // An empty string, the stream's value for a missing key, becomes null, so fromJson yields
        // the default object.
        return storage.getStringObservable(key, "").map(json -> fromJson(json.isEmpty() ? null : json));
    }
}
