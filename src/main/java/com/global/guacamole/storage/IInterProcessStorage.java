package com.global.guacamole.storage;

import io.reactivex.Observable;

/**
 * A storage shared by all of the app's processes. The observables give the current value and again
 * after each change to the storage.
 */
public interface IInterProcessStorage extends IPersistentStorage {
    Observable<Boolean> getBooleanObservable(String key, boolean defaultValue);

    Observable<Integer> getIntegerObservable(String key, int defaultValue);

    Observable<String> getStringObservable(String key, String defaultValue);
}
