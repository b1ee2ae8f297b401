package com.global.core;

import io.reactivex.Observable;

public interface IBackgroundWatcher {
    /** True while the app is in the foreground; the current state comes first. */
    Observable<Boolean> getStateObservable();
}
