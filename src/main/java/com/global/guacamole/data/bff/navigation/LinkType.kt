/*
 * Navigation targets a BFF Link can name, matched by constant name.
 */
package com.global.guacamole.data.bff.navigation

enum class LinkType {
    PODCAST,
    EPISODE,
    TEXT,
    PHONE,
    CATCH_UP,
    PLAYLIST,
    SCHEDULE
}
