/*
 * An error's text, possibly null, carried to whatever shows the messages.
 */
package com.global.guacamole.messages

data class ErrorMessage(val message: String?)
