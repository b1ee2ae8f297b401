package com.global.guacamole.messages

/** Carries messages, such as an [ErrorMessage], to whatever shows them. */
interface IMessageBus {
    fun postMessage(message: Any)
}
