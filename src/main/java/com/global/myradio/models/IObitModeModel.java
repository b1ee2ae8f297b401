package com.global.myradio.models;

import io.reactivex.Observable;

/** Whether the server has switched MyRadio into obit mode. */
public interface IObitModeModel {
    Observable<Boolean> getObitModeObservable();
}
