/*
 * Shows or hides an error; called without arguments, showError uses the generic title and
 * description strings.
 */
package com.global.error

import androidx.annotation.StringRes
import com.global.core.R

interface ErrorView {
    fun showError(
        @StringRes titleRes: Int = R.string.error_generic_title,
        @StringRes descriptionRes: Int = R.string.error_generic_description
    )

    fun hideError()
}
