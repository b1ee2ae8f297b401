/*
 * The two kinds of show whose episodes can be downloaded: radio and podcast.
 */
package com.global.guacamole.download

enum class ShowType {
    RADIO,
    PODCAST
}
