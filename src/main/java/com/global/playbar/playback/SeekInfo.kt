/*
 * Holds what the playbar's seek bar shows, with EMPTY as its hidden default.
 */
package com.global.playbar.playback

data class SeekInfo(
    val visibility: Boolean,
    val position: Float,
    val current: String,
    val duration: String
) {
    companion object {
        val EMPTY = SeekInfo(false, 0f, "", "")
    }
}
