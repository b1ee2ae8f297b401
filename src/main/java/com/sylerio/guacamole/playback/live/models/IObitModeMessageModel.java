package com.sylerio.guacamole.playback.live.models;

import io.reactivex.Observable;

public interface IObitModeMessageModel {
    /** Emits true whenever the obit mode message is to be shown. */
    Observable<Boolean> getObitModeMessageObservable();
}
