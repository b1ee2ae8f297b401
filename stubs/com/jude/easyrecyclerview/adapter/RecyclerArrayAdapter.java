// Stand-in for EasyRecyclerView's RecyclerArrayAdapter (not served by any registry): a RecyclerView adapter over a
// list of items; subclasses create and bind the view holders.
package com.jude.easyrecyclerview.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<T> objects;

    public RecyclerArrayAdapter(Context context) {
        this(context, new ArrayList<>());
    }

    public RecyclerArrayAdapter(Context context, T[] objects) {
        this(context, Arrays.asList(objects));
    }

    public RecyclerArrayAdapter(Context context, List<T> objects) {
        this.objects = new ArrayList<>(objects);
    }

    /** A copy of the items, in order. */
    public List<T> getAllData() {
        return new ArrayList<>(objects);
    }

    public void addAll(Collection<? extends T> collection) {
        int start = objects.size();
        objects.addAll(collection);
        notifyItemRangeInserted(start, collection.size());
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }
}
