/*
 * Shows the playbar that matches the kind of stream: live and My Radio playbars by brand and
 * station id, a playlist by its identifier, and any other stream model through showPlaybar.
 */
package com.global.guacamole.playback.playbar.view

import com.global.guacamole.brand.Brand
import com.global.guacamole.playback.streams.StreamModel
import com.global.guacamole.playback.streams.identifiers.StreamIdentifier
import java.io.Serializable

/** A screen area that shows the playbar for the stream being played. */
interface IPlaybarContainer {
    fun showLivePlaybar(brand: Brand, stationId: Int)
    fun showMyRadioPlaybar(brand: Brand, stationId: Int)
    fun showPlaylistPlaybar(streamId: StreamIdentifier<*>)
    fun <S : Serializable, T : StreamModel<S>> showPlaybar(model: T)
    fun hidePlaybar()
    fun hidePlaybarIfNotMatching(streamId: StreamIdentifier<*>)
}
