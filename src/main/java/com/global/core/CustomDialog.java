/*
 * Base fragment for centred modal dialogs. show adds the fragment only when no fragment with the
 * same tag exists yet. onCreateDialog builds a titleless dialog from a layout, dims the window
 * behind it, gives it a transparent background and blocks every way for the user to dismiss it.
 */
package com.global.core;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.FragmentActivity;

import com.global.core.behavioral.fragment.BehaviorFragment;

public abstract class CustomDialog extends BehaviorFragment {

	private static final float DIM_OPACITY = 0.6f;

	protected static void show(FragmentActivity activity, CustomDialog fragment, String tag) {
		// Checking the tag first stops a second copy of the dialog from being stacked when show is
		// called again.
		if (activity.getSupportFragmentManager().findFragmentByTag(tag) == null) {
			// Any arguments the caller set are replaced by an empty Bundle.
			fragment.setArguments(new Bundle());
			fragment.show(activity.getSupportFragmentManager(), tag);
		}
	}

	public Dialog onCreateDialog(@LayoutRes int layoutId) {
		final Dialog dialog = new Dialog(ContextUtils.createStyledContext(getLifecycleActivity(), 0));
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(layoutId);

		final Window window = dialog.getWindow();
		window.setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		window.getAttributes().dimAmount = DIM_OPACITY;
		window.getAttributes().gravity = Gravity.CENTER;
		// Colour 0 is fully transparent, so only the layout's own background is visible around the
		// content.
		window.setBackgroundDrawable(new ColorDrawable(0));

		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		// Returning true for the back key consumes it. With the two cancel flags off, this means
		// the dialog closes only when code dismisses it.
		dialog.setOnKeyListener((arg0, keyCode, arg2) -> keyCode == KeyEvent.KEYCODE_BACK);
		return dialog;
	}
}
