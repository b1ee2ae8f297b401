package com.global.guacamole.utils.rx2

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import java8.util.Optional
import java.util.concurrent.TimeUnit

/** Delays each item by [delay] of it; a newer item drops the one still waiting. */
fun <T> switchDelay(delay: (T) -> Long, unit: TimeUnit, scheduler: Scheduler): ObservableTransformer<T, T> =
    ObservableTransformer { upstream ->
        upstream.switchMap { item -> Observable.timer(delay(item), unit, scheduler).map { item } }
    }

/** The values of present optionals; empty ones are dropped. */
fun <T> presentValues(): ObservableTransformer<Optional<T>, T> =
    ObservableTransformer { upstream -> upstream.filter { it.isPresent }.map { it.get() } }

/** The first item of each list, or [default] for an empty list. */
fun <T> Observable<List<T>>.firstInListOrDefault(default: T): Observable<T> = map { it.firstOrNull() ?: default }

fun <A, B> Observable<Pair<A, B>>.filterPair(predicate: (A, B) -> Boolean): Observable<Pair<A, B>> =
    filter { (first, second) -> predicate(first, second) }
