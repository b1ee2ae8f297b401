package com.global.guacamole.utils.rx

import java8.util.Optional
import rx.functions.Func1

/** Maps the value of a present optional; a null result gives an empty one. */
fun <T, R> mapOptional(mapper: (T) -> R?): Func1<Optional<T>, Optional<R>> = Func1 { it.map { value -> mapper(value) } }

/** The first item that matches, if any. */
fun <T> find(predicate: (T) -> Boolean): Func1<List<T>, Optional<T>> =
    Func1 { Optional.ofNullable(it.firstOrNull(predicate)) }

fun <T, R> mapList(mapper: (T) -> R): Func1<List<T>, List<R>> = Func1 { it.map(mapper) }

/** The first item of the collection, if any. */
fun <T> mapCollectionToOptional(collection: Collection<T>): Optional<T> = Optional.ofNullable(collection.firstOrNull())
