/*
 * Adapter base that saves its items into a Bundle and puts them back later, so the list outlives a
 * save and restore of instance state; R must be Serializable for this.
 */
package com.sylerio.guacamole.view;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.global.core.behavioral.lifecycle.behaviors.SaveInstanceStateBehavior;
import com.global.layout.views.RecyclerListAdapter;

import java.io.Serializable;
import java.util.List;

public abstract class RecyclerListStateAdapter<T extends RecyclerView.ViewHolder, R extends Serializable> extends RecyclerListAdapter<T, R>
        implements SaveInstanceStateBehavior.IRestoreable {

    private static final String LIST_KEY = "list";

    @Override
    public Bundle saveState() {
        Bundle bundle = new Bundle();
        // The cast works only if the list getAll returns is itself Serializable.
        bundle.putSerializable(LIST_KEY, (Serializable)getAll());
        return bundle;
    }

    @Override
    public void restoreState(Bundle bundle) {
        List<R> list = (List<R>)bundle.getSerializable(LIST_KEY);
        // A bundle without the key leaves the current items in place instead of clearing them.
        if (list != null) {
            set(list);
        }
    }
}
