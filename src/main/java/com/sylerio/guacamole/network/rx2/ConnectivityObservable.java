/*
 * Gives an RxJava 2 connectivity stream built from ReactiveNetwork's RxJava 1 internet probes
 * bridged through RxJavaInterop, in a @Singleton holding the injected Context.
 */
package com.sylerio.guacamole.network.rx2;

import android.content.Context;

import com.github.pwittchen.reactivenetwork.library.Connectivity;
import com.github.pwittchen.reactivenetwork.library.ReactiveNetwork;
import com.global.guacamole.network.rx2.IConnectivityObservable;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.Observable;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * RxJava 2 view of the device's connectivity.
 */
@Singleton
public class ConnectivityObservable implements IConnectivityObservable {
    private final Context mContext;

    @Inject
    public ConnectivityObservable(Context context) {
        mContext = context;
    }

    /**
     * Starts with whether a network is available now, then follows the internet reachability
     * probes.
     */
    @Override
    public Observable<Boolean> internetConnectivityWithStartObservable() {
        // The current availability, read from the Context only when subscribed, comes first;
        // distinctUntilChanged then drops a probe equal to it, so true followed by a true probe
        // emits once.
        return RxJavaInterop.toV2Observable(ReactiveNetwork.observeInternetConnectivity())
                .startWith(Observable.fromCallable(() -> Connectivity.create(mContext).isAvailable()))
                .distinctUntilChanged();
    }
}
