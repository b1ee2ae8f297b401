/*
 * Kinds of playlist entry; MyRadioTrackDTO uses UNKNOWN when type is missing.
 */
package com.global.guacamole.data.tracks

enum class TrackType {
    SONG,
    ADVERT,
    PRESENTER_LINK,
    UNKNOWN
}
