package com.global.guacamole.playback.streams.identifiers

import com.global.guacamole.playback.streams.StreamType
import java.io.Serializable

/**
 * Names a stream: its type and an id. Two identifiers are equal when they are of the same class
 * with the same type and id.
 */
open class StreamIdentifier<T : Serializable?>(
    val streamType: StreamType,
    val id: T
) : Serializable {

    override fun equals(other: Any?): Boolean =
        other is StreamIdentifier<*> && other.javaClass == javaClass &&
                other.streamType == streamType && other.id == id

    override fun hashCode(): Int = 31 * streamType.hashCode() + (id?.hashCode() ?: 0)

    override fun toString(): String = "${javaClass.simpleName}($streamType, $id)"
}
