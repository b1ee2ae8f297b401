/*
 * Track events known to MyRadio, sent by their constant names.
 */
package com.global.guacamole.data.myradio.types

enum class MyRadioEventType {
    COMPLETED,
    SKIP,
    THUMB_UP,
    THUMB_DOWN
}
