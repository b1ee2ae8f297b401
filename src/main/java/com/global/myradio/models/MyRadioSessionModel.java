/*
 * Gives each MyRadioId a single session-id stream, created on first request and kept in a map so
 * that later callers for that id get the same Observable instance. Session ids come from two
 * independent sources, and the stream emits whenever either of them produces one.
 */
package com.global.myradio.models;

import com.global.guacamole.types.Logger;
import com.global.guacamole.utils.data.MapUtilsKt;
import com.global.myradio.injection.MyRadioId;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class MyRadioSessionModel {
    private static final Logger LOG = Logger.FACTORY.create(MyRadioSessionModel.class);

    private final Map<MyRadioId, Observable<String>> mSessionObservableMap = new HashMap<>();
    private MyRadioAuthenticationModel mAuthenticationModel;
    private MyRadioKeepAliveService mKeepAliveService;

    public MyRadioSessionModel(MyRadioAuthenticationModel authenticationModel, MyRadioKeepAliveService keepAliveService) {
        mAuthenticationModel = authenticationModel;
        mKeepAliveService = keepAliveService;
    }

    // Emits session ids from the authentication model as well as from the keep alive service.
    private Observable<String> createSessionObservable(MyRadioId myRadioId) {
        // The keep-alive result is turned into an Observable so it can be merged; an error from
        // either source ends the merged stream.
        return Observable.merge(
                mAuthenticationModel.getSessionIdObservable(myRadioId),
                mKeepAliveService.getKeepAlive(myRadioId).toObservable());
    }

    public Observable<String> getSessionObservable(MyRadioId myRadioId) {
        // Nothing is subscribed here; each subscriber to the cached Observable subscribes to both
        // sources itself.
        return MapUtilsKt.putIfAbsent(mSessionObservableMap, myRadioId, () -> createSessionObservable(myRadioId));
    }

}
