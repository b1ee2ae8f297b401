/*
 * The collapsed playbar's view contract. A presenter reads the view's stream identifier and
 * container and registers a PlaybarViewListener for clicks. It then pushes buffering, text, image,
 * the playback action and the skip state, plus prompts such as sign-in, compliance and stream
 * errors.
 */
package com.global.guacamole.playback.playbar.view

import com.global.guacamole.brand.Brand
import com.global.guacamole.mvp.IView
import com.global.guacamole.playback.streams.StreamStatus
import com.global.guacamole.playback.streams.identifiers.StreamIdentifier
import com.global.guacamole.playback.tracks.data.IImageUrl

/** The collapsed playbar. */
interface IPlaybarView : IView {
    val container: IPlaybarContainer?
    val streamIdentifier: StreamIdentifier<*>
    val defaultStationName: String

    fun addListener(listener: PlaybarViewListener)
    fun removeListener(listener: PlaybarViewListener)
    fun setBuffering(enabled: Boolean)
    fun setTitle(title: String, artist: String)
    fun setSubtitle(subtitle: String)
    fun setImageUrl(url: IImageUrl?)
    /**
     * The state passed is the action the button offers, not the current state: PAUSED shows pause
     * while playing, and PLAYING shows play.
     */
    fun setPlaybackAction(action: StreamStatus.State)
    fun setSkipVisibility(visible: Boolean)
    fun setSkipEnabled(enabled: Boolean)
    fun openExpandedPlaybar()
    fun openSignIn(sideEffect: Runnable)
    fun showMyRadioCompliance(station: Brand)
    fun showObitModeMessage(brand: String)
    fun showStreamError()
}
