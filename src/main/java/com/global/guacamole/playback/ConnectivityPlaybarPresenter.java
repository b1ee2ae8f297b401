/*
 * Works out the playbar's connected flag from two inputs: internet reachability, and whether the
 * current stream is a downloaded podcast. Each change is pushed to the view on the main thread.
 * onAttach replaces any earlier subscription and onDetach disposes it. An error is logged and ends
 * the stream until the next attach.
 */
package com.global.guacamole.playback;

import com.global.core.injection.SchedulersProvider;
import com.global.guacamole.mvp.IPresenter;
import com.global.guacamole.network.rx2.IConnectivityObservable;
import com.global.guacamole.playback.service.IStreamObservable;
import com.global.guacamole.playback.streams.AudioPlaybackOrigin;
import com.global.guacamole.playback.streams.PodcastStreamModel;
import com.global.guacamole.playback.streams.StreamStatus;
import com.global.guacamole.types.Logger;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import javax.inject.Inject;

/**
 * Tells the playbar whether it is connected. A downloaded episode plays without a network, so it
 * counts as connected.
 */
public class ConnectivityPlaybarPresenter implements IPresenter<IConnectivityView> {

    private static final Logger LOG = Logger.FACTORY.create(ConnectivityPlaybarPresenter.class);

    @Inject
    IConnectivityObservable mConnectivityObservable;
    @Inject
    IStreamObservable mStreamObservable;
    @Inject
    SchedulersProvider schedulersProvider;

    /**
     * Starts as an empty Disposable so that onAttach and onDetach can dispose it without a null
     * check.
     */
    private Disposable mSubscription = Disposables.empty();

    @Inject
    ConnectivityPlaybarPresenter() {
    }

    @Override
    public void onAttach(IConnectivityView view) {
        // Disposing first means that two attaches without a detach leave only one live
        // subscription.
        mSubscription.dispose();
        // combineLatest waits until both sources have emitted. The status side starts with the
        // current status, so a value comes at once. For example, offline (false) while a LOCAL
        // podcast plays (true) gives true, and repeats of the same value are dropped.
        mSubscription = Observable.combineLatest(
                mConnectivityObservable.internetConnectivityWithStartObservable(),
                mStreamObservable.onStreamStatusChanged()
                        .startWith(mStreamObservable.getStreamStatus())
                        .map(ConnectivityPlaybarPresenter::isLocal),
                (connected, local) -> connected || local)
                .distinctUntilChanged()
                .subscribeOn(schedulersProvider.getBackground())
                .observeOn(schedulersProvider.getMain())
                .subscribe(view::setConnectivity, error -> LOG.w("Connectivity playbar error", error));
    }

    @Override
    public void onDetach(IConnectivityView view) {
        mSubscription.dispose();
    }

    /**
     * Only a PodcastStreamModel whose origin is LOCAL counts as local. Any other model, catch-up
     * and live included, gives false.
     */
    private static boolean isLocal(StreamStatus status) {
        final Object id = status.getStreamIdentifier().getId();
        return id instanceof PodcastStreamModel
                && ((PodcastStreamModel) id).getType() == AudioPlaybackOrigin.LOCAL;
    }
}
