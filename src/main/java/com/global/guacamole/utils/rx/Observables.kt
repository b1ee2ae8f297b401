package com.global.guacamole.utils.rx

import rx.Observable

/** Zips the observables into lists of their items, in order. No observables: completes at once. */
fun <T> zip(observables: List<Observable<out T>>): Observable<MutableList<T>> =
    Observable.zip(observables) { items ->
        @Suppress("UNCHECKED_CAST")
        items.mapTo(ArrayList()) { it as T }
    }
