/*
 * Exposes device connectivity as RxJava 1 boolean streams through ReactiveNetwork. One stream
 * reports whether the internet can be reached, and the other reports whether a network is
 * available.
 */
package com.sylerio.guacamole.network;

import android.content.Context;

import com.github.pwittchen.reactivenetwork.library.Connectivity;
import com.github.pwittchen.reactivenetwork.library.ReactiveNetwork;
import com.global.guacamole.network.IConnectivityObservable;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.schedulers.Schedulers;

@Singleton
public class ConnectivityObservable implements IConnectivityObservable {
    /**
     * Set once in the constructor and needed only by the network-availability stream.
     */
    private Context mContext;

    @Inject
    public ConnectivityObservable(Context context) {
        mContext = context;
    }

    @Override
    public Observable<Boolean> getInternetConnectivityObservable() {
        return ReactiveNetwork.observeInternetConnectivity();
    }

    @Override
    public Observable<Boolean> getNetworkAvailabilityObservable() {
        // Subscription work runs on the io scheduler, and each Connectivity update is reduced to
        // its isAvailable flag.
        return ReactiveNetwork.observeNetworkConnectivity(mContext)
                .subscribeOn(Schedulers.io())
                .map(Connectivity::isAvailable);
    }
}
