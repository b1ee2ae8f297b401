/*
 * Message model used in both directions by MyRadio polls: MyRadioPollRequestDTO sends a list of
 * these and MyRadioPollDTO receives one. Every field is nullable, so Gson fills only what arrives.
 * The Builder gives Java callers named setters, and any field left unset stays null and is dropped
 * from the request JSON.
 */
package com.global.guacamole.data.myradio.types

import com.google.gson.annotations.SerializedName

/**
 * A message exchanged with MyRadio on each poll. timestamp is in whole seconds.
 */
data class MyRadioMessageDTO(
    @SerializedName("message_id") val messageId: String?,
    val timestamp: String?,
    val type: MyRadioMessageType?,
    val priority: MyRadioMessagePriority?,
    val data: MyRadioDataDTO?
) {

    class Builder {
        private var messageId: String? = null
        private var timestamp: String? = null
        private var type: MyRadioMessageType? = null
        private var priority: MyRadioMessagePriority? = null
        private var data: MyRadioDataDTO? = null

        fun messageId(messageId: String) = apply { this.messageId = messageId }

        fun timestamp(timestamp: String) = apply { this.timestamp = timestamp }

        fun type(type: MyRadioMessageType) = apply { this.type = type }

        fun priority(priority: MyRadioMessagePriority) = apply { this.priority = priority }

        fun data(data: MyRadioDataDTO) = apply { this.data = data }

        /**
         * Checks nothing: a builder with no setters called gives a message whose fields are all
         * null, sent as an empty JSON object.
         */
        fun build() = MyRadioMessageDTO(messageId, timestamp, type, priority, data)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
