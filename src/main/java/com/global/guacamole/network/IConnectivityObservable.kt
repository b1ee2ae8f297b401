package com.global.guacamole.network

import rx.Observable

interface IConnectivityObservable {
    /** Whether the internet can be reached. */
    val internetConnectivityObservable: Observable<Boolean>

    /** Whether the device has a network connection. */
    val networkAvailabilityObservable: Observable<Boolean>
}
