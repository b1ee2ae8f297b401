/*
 * Reads a TextInputLayout's current text fresh on each invocation.
 */
package com.global.core.view

import com.google.android.material.textfield.TextInputLayout

internal class InputLayoutText(private val inputLayout: TextInputLayout) : () -> String {

    /**
     * A missing EditText or text yields an empty string.
     */
    override fun invoke() = inputLayout.editText?.text?.toString() ?: ""
}
