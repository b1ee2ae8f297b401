/*
 * Stores one object's state as a nested bundle under a fixed key of the host's saved state, and
 * restores it from the same key when the host comes back. Activities and fragments are handled
 * alike.
 */
package com.global.core.behavioral.lifecycle.behaviors;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.global.core.behavioral.activity.IActivityBehavior;
import com.global.core.behavioral.activity.IBehaviorActivity;
import com.global.core.behavioral.fragment.IFragmentBehavior;

/**
 * Keeps an IRestoreable's state in the host's saved instance state under a key, and hands it back
 * when the host is re-created (in onCreate for an activity, onViewCreated for a fragment).
 */
public class SaveInstanceStateBehavior implements IActivityBehavior, IFragmentBehavior {

    /**
     * The bundle from saveState is stored as given; if it is null, nothing is restored later
     * because the key then reads back as null.
     */
    public interface IRestoreable {
        Bundle saveState();

        void restoreState(Bundle bundle);
    }

    private final String mKey;
    private final IRestoreable mRestoreable;

    /**
     * Two behaviours with the same key in one host overwrite each other, and the one saved last
     * wins.
     */
    public SaveInstanceStateBehavior(String key, IRestoreable restoreable) {
        mKey = key;
        mRestoreable = restoreable;
    }

    @Override
    public void onCreate(IBehaviorActivity activity, @Nullable Bundle savedInstanceState) {
        restore(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(IBehaviorActivity activity, @NonNull Bundle outState) {
        outState.putBundle(mKey, mRestoreable.saveState());
    }

    /**
     * A fragment restores every time its view is created with saved state, not only once.
     */
    @Override
    public void onViewCreated(@NonNull Fragment fragment, @NonNull View view, @Nullable Bundle savedInstanceState) {
        restore(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Fragment fragment, @NonNull Bundle outState) {
        outState.putBundle(mKey, mRestoreable.saveState());
    }

    /**
     * First creation passes a null bundle, so restoreState is not called.
     */
    private void restore(@Nullable Bundle savedInstanceState) {
        final Bundle state = savedInstanceState != null ? savedInstanceState.getBundle(mKey) : null;
        if (state != null) mRestoreable.restoreState(state);
    }
}
