package com.global.guacamole.utils.rx2

import io.reactivex.functions.Function
import java8.util.Optional

/** Maps each value; a null result gives an empty optional. */
fun <T, R> mapToOptional(mapper: (T) -> R?): Function<T, Optional<R>> = Function { Optional.ofNullable(mapper(it)) }

/** Maps the value of a present optional; a null result gives an empty one. */
fun <T, R> mapOptional(mapper: (T) -> R?): Function<Optional<T>, Optional<R>> = Function { it.map { value -> mapper(value) } }

fun <T> orElse(other: T): Function<Optional<T>, T> = Function { it.orElse(other) }

/** Keeps the list items that match. */
fun <T> filter(predicate: (T) -> Boolean): Function<List<T>, List<T>> = Function { it.filter(predicate) }
