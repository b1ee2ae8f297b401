/*
 * The fixed places a menu entry can lead to: radio, schedule, news.
 */
package com.global.guacamole.menu

enum class MenuLink {
    RADIO,
    SCHEDULE,
    NEWS
}
