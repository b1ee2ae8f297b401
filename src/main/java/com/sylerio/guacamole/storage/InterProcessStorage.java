/*
 * Wraps a Tray preference store so its values can be read as RxJava streams that re-emit whenever
 * any stored preference changes. The constructor builds one shared change stream: the first
 * subscriber registers a Tray listener that forwards changed items into a subject, and disposal of
 * the last subscriber unregisters it. Each typed getter turns every change event into a fresh read
 * of its own key.
 */
package com.sylerio.guacamole.storage;

import android.content.Context;

import com.global.guacamole.storage.IInterProcessStorage;
import com.global.guacamole.types.Logger;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.Collection;

import net.grandcentrix.tray.TrayPreferences;
import net.grandcentrix.tray.core.OnTrayPreferenceChangeListener;
import net.grandcentrix.tray.core.TrayItem;

public class InterProcessStorage extends TrayPreferences implements IInterProcessStorage {

    private static final Logger LOG = Logger.FACTORY.create(InterProcessStorage.class);

    private final PublishSubject<Collection<TrayItem>> mPreferencesChangedSubject;
    private final Observable<Collection<TrayItem>> mPreferencesChangedObservable;
    private final OnTrayPreferenceChangeListener mOnTrayPreferenceChangeListener;

    /**
     * Holds an exception created at subscription time to carry the subscribing call stack. It
     * stays null until the first subscription.
     */
    private Exception mSubscribeStackTrace;

    public InterProcessStorage(final Context context, final String name) {
        super(context, name, 1);
        mPreferencesChangedSubject = PublishSubject.create();
        mOnTrayPreferenceChangeListener = mPreferencesChangedSubject::onNext;
        // startWith sits after share, so each subscriber first gets the item list that getAll read
        // when this constructor ran, then live changes. That first item makes every getter emit
        // its current value at once.
        mPreferencesChangedObservable = mPreferencesChangedSubject
            .doOnSubscribe(this::reg)
            .doOnDispose(this::unreg)
            .share()
            .startWith(getAll());
    }

    private void reg(Disposable d) {
        mSubscribeStackTrace =
            new Exception("InterProcessStorage dispose fault. Original subscription stack follows:");
        registerOnTrayPreferenceChangeListener(mOnTrayPreferenceChangeListener);
    }

    private void unreg() throws Exception {
        /* If unregistering the listener fails, log the exception recorded at
         * subscription time rather than crash the program.
         */
        try {
            unregisterOnTrayPreferenceChangeListener(mOnTrayPreferenceChangeListener);
        } catch(NullPointerException e) {
            LOG.e(mSubscribeStackTrace.toString());
        }
    }

    @Override
    public Observable<Boolean> getBooleanObservable(String key, boolean defaultValue) {
        // Emits on every change to any key, even one that leaves this key's value the same, and
        // re-reads the value instead of using the changed items.
        return mPreferencesChangedObservable.flatMap(                               pref ->
            Observable.just(getBoolean(key, defaultValue))
        );
    }

    @Override
    public Observable<Integer> getIntegerObservable(String key, int defaultValue) {
        return mPreferencesChangedObservable.flatMap(                               pref ->
            Observable.just(getInt(key, defaultValue))
        );
    }

    @Override
    public Observable<String> getStringObservable(String key, String defaultValue) {
        return mPreferencesChangedObservable.flatMap(                               pref ->
            Observable.just(getString(key, defaultValue))
        );
    }

}
