package com.sylerio.guacamole.notification

/** A notification deep link that can't be acted on. */
class NotificationActionThrowable(message: String) : Exception(message)
