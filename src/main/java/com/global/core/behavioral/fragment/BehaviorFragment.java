/*
 * Lets behaviours be composed into a fragment. For each lifecycle, state and menu callback, the
 * fragment runs the framework's own handling and then calls every added behaviour in the order it
 * was added. onStop is the exception: it calls the behaviours first. The action bar helpers reach
 * the host's AppCompat action bar when there is one.
 */
package com.global.core.behavioral.fragment;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment that forwards its lifecycle, saved state and options menu to the behaviours added to
 * it. It is a DialogFragment, so it can also be shown as a dialog; added to a container it is a
 * plain fragment.
 */
public abstract class BehaviorFragment extends DialogFragment {

    /**
     * Kept in insertion order, and a behaviour added twice is called twice.
     */
    private final List<IFragmentBehavior> mBehaviors = new ArrayList<>();

    public void addBehavior(IFragmentBehavior behavior) {
        mBehaviors.add(behavior);
    }

    /**
     * Loops run over a copy, so a behaviour added during a callback does not disturb the loop and
     * is first called in the next callback.
     */
    private List<IFragmentBehavior> behaviors() {
        return new ArrayList<>(mBehaviors);
    }

    /**
     * The host activity, or null while the fragment is not attached.
     */
    @Nullable
    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    public void setActionBarTitle(String title) {
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.setTitle(title);
    }

    public void setBackButton(boolean visible) {
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(visible);
    }

    /**
     * Null while detached, when the host is not an AppCompatActivity, or when it has no action
     * bar; setActionBarTitle and setBackButton then do nothing.
     */
    @Nullable
    private ActionBar getSupportActionBar() {
        final FragmentActivity activity = getActivity();
        return activity instanceof AppCompatActivity ? ((AppCompatActivity) activity).getSupportActionBar() : null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        for (IFragmentBehavior behavior : behaviors()) behavior.onViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        for (IFragmentBehavior behavior : behaviors()) behavior.onStart(this);
    }

    @Override
    public void onStop() {
        // Behaviours stop before the fragment's own onStop, the reverse of onStart, where they
        // start after it.
        for (IFragmentBehavior behavior : behaviors()) behavior.onStop(this);
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        for (IFragmentBehavior behavior : behaviors()) behavior.onSaveInstanceState(this, outState);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        for (IFragmentBehavior behavior : behaviors()) behavior.onCreateOptionsMenu(this, menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The first behaviour that returns true ends the search; later behaviours are not asked
        // and the framework's handling is skipped.
        for (IFragmentBehavior behavior : behaviors()) {
            if (behavior.onOptionsItemSelected(this, item)) return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
