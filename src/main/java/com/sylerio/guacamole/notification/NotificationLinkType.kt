/*
 * Link kinds a notification can carry; NONE makes NotificationHandlerBehavior stop.
 */
package com.sylerio.guacamole.notification

enum class NotificationLinkType {
    NONE,
    ARTICLE
}
