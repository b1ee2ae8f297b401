package com.global.core.behavioral.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A piece of activity behaviour that a BehaviorActivity calls from its own lifecycle callbacks.
 * Every hook does nothing unless overridden.
 */
public interface IActivityBehavior {

    default void onCreate(IBehaviorActivity activity, @Nullable Bundle savedInstanceState) {}

    default void onStart(IBehaviorActivity activity) {}

    default void onResume(IBehaviorActivity activity) {}

    default void onPause(IBehaviorActivity activity) {}

    default void onStop(IBehaviorActivity activity) {}

    default void onDestroy(IBehaviorActivity activity) {}

    default void onSaveInstanceState(IBehaviorActivity activity, @NonNull Bundle outState) {}

    default void onActivityResult(IBehaviorActivity activity, int requestCode, int resultCode, @Nullable Intent data) {}

    default void onCreateOptionsMenu(IBehaviorActivity activity, @NonNull Menu menu) {}

    /**
     * Returns true when the behaviour handled the item; later behaviours and the activity then
     * don't see it.
     */
    default boolean onOptionsItemSelected(IBehaviorActivity activity, @NonNull MenuItem item) {
        return false;
    }
}
