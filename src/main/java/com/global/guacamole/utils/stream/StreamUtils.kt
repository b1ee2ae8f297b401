/*
 * Turns any Iterable into a sequential java8 Stream of unknown size, read through one iterator.
 */
package com.global.guacamole.utils.stream

import java8.util.Spliterators
import java8.util.stream.Stream
import java8.util.stream.StreamSupport

object StreamUtils {
    @JvmStatic
    fun <T> stream(items: Iterable<T>): Stream<T> =
        StreamSupport.stream(Spliterators.spliteratorUnknownSize(items.iterator(), 0), false)
}
