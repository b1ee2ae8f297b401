package com.global.navigation

import com.global.guacamole.data.bff.navigation.Link

/** Holds the link a push notification asked to open until a screen takes it. */
interface NotificationLinkPushStack {
    fun add(link: Link)

    fun peek(): Link?

    /** Returns the pending link and forgets it. */
    fun pop(): Link?
}
