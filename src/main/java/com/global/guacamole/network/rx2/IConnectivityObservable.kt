package com.global.guacamole.network.rx2

import io.reactivex.Observable

interface IConnectivityObservable {
    /** Whether the internet can be reached, starting with the current value. */
    fun internetConnectivityWithStartObservable(): Observable<Boolean>
}
