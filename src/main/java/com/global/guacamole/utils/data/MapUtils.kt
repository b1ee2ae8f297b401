package com.global.guacamole.utils.data

import java.lang.ref.WeakReference

/** The value under [key], made with [create] and stored when absent. */
fun <K, V> putIfAbsent(map: MutableMap<K, V>, key: K, create: () -> V): V = map.getOrPut(key, create)

/** As [putIfAbsent], for values held weakly: a collected value is made again. */
fun <K, V> putIfAbsentOrCollected(map: MutableMap<K, WeakReference<V>>, key: K, create: () -> V): V =
    map[key]?.get() ?: create().also { map[key] = WeakReference(it) }
