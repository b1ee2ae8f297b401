/*
 * Identifier of a playlist stream whose id is its whole PlaylistStreamModel, so equality compares
 * the link, the title and the image URL.
 */
package com.global.guacamole.playback.streams.identifiers

import com.global.guacamole.playback.streams.PlaylistStreamModel
import com.global.guacamole.playback.streams.StreamType

class PlaylistStreamIdentifier(model: PlaylistStreamModel) :
    StreamIdentifier<PlaylistStreamModel>(StreamType.PLAYLIST, model) {

    companion object {
        /**
         * Throws ClassCastException when given any other identifier class.
         */
        @JvmStatic
        fun getModel(identifier: StreamIdentifier<*>): PlaylistStreamModel =
            (identifier as PlaylistStreamIdentifier).id

        @JvmStatic
        fun getPlaylistLink(identifier: StreamIdentifier<*>): String = getModel(identifier).model.link
    }
}
