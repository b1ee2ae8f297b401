/*
 * Posts a fixed session-expired ErrorMessage to the message bus; how it is shown is up to the
 * bus's listeners.
 */
package com.global.myradio.models

import com.global.guacamole.messages.ErrorMessage
import com.global.guacamole.messages.IMessageBus

interface IMyRadioErrorMessageModel {
    fun postInvalidSessionMessage()

    class Impl(private val messageBus: IMessageBus) : IMyRadioErrorMessageModel {
        override fun postInvalidSessionMessage() =
            messageBus.postMessage(ErrorMessage("Your MyRadio session has expired"))
    }
}
