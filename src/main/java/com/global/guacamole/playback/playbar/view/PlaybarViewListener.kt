/*
 * Callbacks for the playbar's buttons and for a tap on the bar itself.
 */
package com.global.guacamole.playback.playbar.view

interface PlaybarViewListener {
    fun onPlayClicked()
    fun onPauseClicked()
    fun onStopClicked()
    fun onSkipClicked()
    fun onPlaybarClicked()
}
