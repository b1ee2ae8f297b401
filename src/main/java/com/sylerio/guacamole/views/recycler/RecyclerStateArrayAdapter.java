package com.sylerio.guacamole.views.recycler;

import android.content.Context;
import android.os.Bundle;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.io.Serializable;
import java.util.List;

/**
 * For use with Serializable objects
 *
 * Subclass and override {@link #saveState()} and {@link #restoreState(Bundle)} in order to
 * store and restore complex data state.
 *
 * @param <T> object being stored or restored
 */
public abstract class RecyclerStateArrayAdapter<T extends Serializable> extends RecyclerArrayAdapter<T> {

    private static final String KEY_DATA = "list";

    public RecyclerStateArrayAdapter(Context context) {
        super(context);
    }

    public RecyclerStateArrayAdapter(Context context, T[] objects) {
        super(context, objects);
    }

    public RecyclerStateArrayAdapter(Context context, List<T> objects) {
        super(context, objects);
    }

    public Bundle saveState() {
        Bundle bundle = new Bundle();
        // The whole current list is stored under "list". The cast fails at run time unless that
        // list is Serializable.
        bundle.putSerializable(KEY_DATA, (Serializable) getAllData());
        return bundle;
    }

    public void restoreState(Bundle state) {
        // The cast is unchecked, so items are assumed to be T.
        List<T> data = (List)state.getSerializable(KEY_DATA);
        if (data != null) {
            // Items are appended to what the adapter already holds, so restore into an empty
            // adapter. A bundle without "list" adds nothing.
            addAll(data);
        }
    }
}
