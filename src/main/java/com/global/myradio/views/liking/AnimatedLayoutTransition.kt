/*
 * A LayoutTransition that scales appearing children from 0 to 1 and disappearing children from 1
 * to 0 on both axes, over a duration read from an integer resource in milliseconds.
 */
package com.global.myradio.views.liking

import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import com.global.myradio.R

/** Hearts pop in by scaling up and fade out by scaling down. */
class AnimatedLayoutTransition(context: Context) : LayoutTransition() {

    init {
        val duration = context.resources.getInteger(R.integer.myradio_liking_heart_beat_duration_ms).toLong()
        setAnimator(APPEARING, scale(0f, 1f))
        setAnimator(DISAPPEARING, scale(1f, 0f))
        // setDuration applies this time to every animator of the transition, including the change
        // animations left at their defaults.
        setDuration(duration)
    }

    /**
     * The target is null because the transition sets each animator's target to the child it
     * animates.
     */
    private fun scale(from: Float, to: Float) = ObjectAnimator.ofPropertyValuesHolder(
        null as Any?,
        PropertyValuesHolder.ofFloat("scaleX", from, to),
        PropertyValuesHolder.ofFloat("scaleY", from, to)
    )
}
