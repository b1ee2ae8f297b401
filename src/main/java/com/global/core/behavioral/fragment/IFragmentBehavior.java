package com.global.core.behavioral.fragment;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * A piece of fragment behaviour that a BehaviorFragment calls from its own lifecycle callbacks.
 * Every hook does nothing unless overridden.
 */
public interface IFragmentBehavior {

    default void onViewCreated(@NonNull Fragment fragment, @NonNull View view, @Nullable Bundle savedInstanceState) {}

    default void onStart(@NonNull Fragment fragment) {}

    default void onStop(@NonNull Fragment fragment) {}

    default void onSaveInstanceState(@NonNull Fragment fragment, @NonNull Bundle outState) {}

    default void onCreateOptionsMenu(@NonNull Fragment fragment, @NonNull Menu menu, @NonNull MenuInflater inflater) {}

    /**
     * Returns true when the behaviour handled the item.
     */
    default boolean onOptionsItemSelected(@NonNull Fragment fragment, @NonNull MenuItem item) {
        return false;
    }
}
