/*
 * Looks up the loading TextView of a DefaultListLoaderView and stores it in that view's field,
 * then clears the field again on unbind.
 */
package com.sylerio.guacamole.views.recycler;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylerio.guacamole.R;

public class DefaultListLoaderView_ViewBinding implements Unbinder {
    private DefaultListLoaderView target;

    @UiThread
    public DefaultListLoaderView_ViewBinding(DefaultListLoaderView target) {
        // The view itself serves as the root that is searched.
        this(target, target);
    }

    @UiThread
    public DefaultListLoaderView_ViewBinding(DefaultListLoaderView target, View source) {
        this.target = target;

        // Throws if no view with the loading_text id exists or if it is not a TextView.
        target.mLoadTextView = Utils.findRequiredViewAsType(source, R.id.loading_text, "field 'mLoadTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DefaultListLoaderView target = this.target;
        // unbind may run only once; a second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLoadTextView = null;
    }
}
