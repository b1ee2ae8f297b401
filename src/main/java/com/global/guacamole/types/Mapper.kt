/*
 * A single-method conversion from T to R, usable as a lambda.
 */
package com.global.guacamole.types

fun interface Mapper<T, R> {
    fun map(value: T): R
}
