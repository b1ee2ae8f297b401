package com.global.core;

import com.global.guacamole.data.NielsenUserData;

import io.reactivex.Observable;

public interface NielsenProvider {
    /** The listener's Nielsen data, with its audience segments. */
    Observable<NielsenUserData> loadSegments();
}
