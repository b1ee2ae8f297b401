package com.global.guacamole.data.myradio.types

/**
 * ADDITION items go to the end of the playlist and NEXTSLOT items to its front.
 */
enum class MyRadioMessagePriority {
    NORMAL,
    ADDITION,
    NEXTSLOT
}
