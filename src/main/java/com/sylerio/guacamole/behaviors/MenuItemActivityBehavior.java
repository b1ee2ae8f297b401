/*
 * The base for behaviors bound to one options-menu item: subclasses pass the item id and implement
 * onClick, and the base routes matching selections to it.
 */
package com.sylerio.guacamole.behaviors;

import android.view.MenuItem;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.global.core.behavioral.activity.IBehaviorActivity;
import com.global.core.behavioral.lifecycle.behaviors.AbstractActivityBehavior;

/**
 * Calls onClick when the host's options item with the given id is selected.
 */
public abstract class MenuItemActivityBehavior extends AbstractActivityBehavior {

    private final int mMenuItemId;

    protected MenuItemActivityBehavior(@IdRes int menuItemId) {
        mMenuItemId = menuItemId;
    }

    public abstract void onClick(IBehaviorActivity activity);

    @Override
    public boolean onOptionsItemSelected(IBehaviorActivity activity, @NonNull MenuItem item) {
        // Returning false marks the item as not handled here, while true consumes the selection.
        if (item.getItemId() != mMenuItemId) {
            return false;
        }
        onClick(activity);
        return true;
    }
}
