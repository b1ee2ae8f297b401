/*
 * A centred vertical LinearLayout that builds its title and description TextViews in code, adding
 * the title first so it sits above. show fills both from string resources and makes the view
 * visible; hide sets it GONE.
 */
package com.global.error

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes

/**
 * A full screen error: a title over a description, hidden until [show] is called.
 */
open class AbstractErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val title = TextView(context)
    private val description = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(title)
        addView(description)
        // Starts hidden so nothing appears before an error.
        visibility = GONE
    }

    open fun show(@StringRes titleRes: Int, @StringRes descriptionRes: Int) {
        title.setText(titleRes)
        description.setText(descriptionRes)
        visibility = VISIBLE
    }

    open fun hide() {
        visibility = GONE
    }
}
