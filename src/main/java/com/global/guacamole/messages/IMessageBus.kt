package com.global.guacamole.messages

import io.reactivex.Observable

/** Carries messages, such as an [ErrorMessage], to whatever shows them. */
interface IMessageBus {
    fun postMessage(message: Any)

    /** The messages posted from now on. */
    fun getMessageObservable(): Observable<Any>
}
