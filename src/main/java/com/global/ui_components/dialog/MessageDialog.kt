package com.global.ui_components.dialog

import android.app.AlertDialog
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment

/**
 * Builds, without showing it, a dialog with a title, a body, an image and one button. The button
 * closes the dialog and runs [action].
 */
fun createMessageDialog(
    parent: Fragment,
    title: String,
    body: CharSequence,
    buttonText: String,
    @DrawableRes backgroundImageId: Int,
    action: () -> Unit
): AlertDialog {
    val context = parent.requireContext()
    val image = ImageView(context).apply {
        setImageResource(backgroundImageId)
        adjustViewBounds = true
    }
    return AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(body)
        .setView(image)
        .setPositiveButton(buttonText) { _, _ -> action() }
        .create()
}
