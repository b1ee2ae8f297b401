package com.global.ui_components.snackbar

import android.app.Activity
import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar

/**
 * Shows [message] in a long snackbar anchored to [view].
 */
fun showSnackbarError(view: View, message: String) =
    Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()

/**
 * Shows the message in the activity's [coordinatorId] layout, or in its content view when it has
 * none.
 */
fun showSnackbarError(activity: Activity, @StringRes messageId: Int, @IdRes coordinatorId: Int) {
    val view = activity.findViewById<View>(coordinatorId) ?: activity.findViewById<View>(android.R.id.content) ?: return
    showSnackbarError(view, activity.getString(messageId))
}
