/*
 * Callback that receives the item the user clicked, typed as T.
 */
package com.sylerio.guacamole.types;

public interface OnItemClickListener<T> {
    void onItemClick(T item);
}
