/*
 * Body of MyRadioApi.poll: the session id and the messages to deliver. The Builder gives Java
 * callers named setters. A field never set stays null, and the default Gson used by ApiFactory
 * leaves it out of the JSON rather than sending null.
 */
package com.global.guacamole.data.myradio.request

import com.global.guacamole.data.myradio.types.MyRadioMessageDTO
import com.google.gson.annotations.SerializedName

data class MyRadioPollRequestDTO(
    @SerializedName("session_id") val sessionId: String?,
    @SerializedName("messages") val messages: List<MyRadioMessageDTO>?
) {

    class Builder {
        private var sessionId: String? = null
        private var messages: List<MyRadioMessageDTO>? = null

        fun sessionId(sessionId: String) = apply { this.sessionId = sessionId }

        fun messages(messages: List<MyRadioMessageDTO>) = apply { this.messages = messages }

        fun build() = MyRadioPollRequestDTO(sessionId, messages)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
