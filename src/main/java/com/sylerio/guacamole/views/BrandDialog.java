/*
 * Base for brand-themed dialog fragments. show attaches the brand as a serializable argument and
 * displays the fragment under a tag, and onCreateDialog builds a centered, dimmed dialog from a
 * layout using the brand's theme. The dialog cannot be dismissed by touching outside, by
 * cancelling or with the back key, so subclasses must dismiss it themselves.
 */
package com.sylerio.guacamole.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.global.configuration.style.BrandThemeResolver;
import com.global.core.ContextUtils;
import com.global.guacamole.brand.Brand;
import com.sylerio.guacamole.brand.BrandFragment;

public abstract class BrandDialog extends BrandFragment {

    private static final float DIM_OPACITY = .6f;

    protected static void show(FragmentActivity activity, Brand brand, BrandDialog fragment, String tag) {
        // Despite its name, this is true when no fragment is registered under the tag, so a second
        // show with the same tag does nothing while the first is still attached.
        boolean hasFragment = activity.getSupportFragmentManager().findFragmentByTag(tag) == null;
        if (hasFragment) {
            Bundle args = new Bundle();
            args.putSerializable("brand", brand);
            fragment.setArguments(args);
            fragment.show(activity.getSupportFragmentManager(), tag);
        }
    }

    public Dialog onCreateDialog(final int layoutResId) {
        // Builds the dialog on a context styled with the theme resolved for this fragment's brand,
        // so the layout inflates with brand styling.
        final Context context = ContextUtils.createStyledContext(getLifecycleActivity(), BrandThemeResolver.getTheme(getBrand()));
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(layoutResId);

        Window window = dialog.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Dims the content behind the window to 60% opacity.
        window.getAttributes().dimAmount = DIM_OPACITY;
        window.getAttributes().gravity = Gravity.CENTER;
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setCanceledOnTouchOutside(false);

        dialog.setCancelable(false);

        // Returning true for the back key consumes it, so back never closes the dialog; other keys
        // are not consumed.
        dialog.setOnKeyListener((dialogInterface, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);

        return dialog;
    }
}
