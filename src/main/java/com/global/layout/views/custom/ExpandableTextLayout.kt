package com.global.layout.views.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

/** A text that shows its first lines and expands to the whole text on a tap, and back. */
class ExpandableTextLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val textView = TextView(context).apply { maxLines = COLLAPSED_LINES }

    init {
        addView(textView)
        setOnClickListener {
            textView.maxLines = if (textView.maxLines == COLLAPSED_LINES) Int.MAX_VALUE else COLLAPSED_LINES
        }
    }

    fun setText(text: CharSequence?) {
        textView.text = text
    }

    private companion object {
        const val COLLAPSED_LINES = 3
    }
}
