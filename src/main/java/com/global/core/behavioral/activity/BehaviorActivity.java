/*
 * Tracks how far the lifecycle has got in mState, so addBehavior can replay the steps already
 * passed. Each callback loops over a copy of the list. A behaviour added mid-loop is caught up
 * only by addBehavior, never by the loop in progress. On the way up, super runs before the
 * behaviours; on the way down, after them.
 */
package com.global.core.behavioral.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import java8.util.function.Function;

/**
 * Activity that forwards its lifecycle, saved state, results and options menu to the behaviours
 * added to it, in the order they were added. A behaviour added after onCreate is first brought up
 * to the activity's current state.
 */
public abstract class BehaviorActivity extends AppCompatActivity implements IBehaviorActivity {

    /**
     * Lifecycle levels compared with >=; 0 means not yet created, or destroyed.
     */
    private static final int CREATED = 1;
    private static final int STARTED = 2;
    private static final int RESUMED = 3;

    private final List<IActivityBehavior> mBehaviors = new ArrayList<>();
    private int mState = 0;
    @Nullable
    private Bundle mSavedInstanceState;

    /**
     * Added while RESUMED (3), a behaviour gets onCreate, onStart and onResume in that order
     * before this returns. Added before onCreate (0), it gets nothing now and waits for the real
     * callbacks.
     */
    public void addBehavior(IActivityBehavior behavior) {
        mBehaviors.add(behavior);
        if (mState >= CREATED) behavior.onCreate(this, mSavedInstanceState);
        if (mState >= STARTED) behavior.onStart(this);
        if (mState >= RESUMED) behavior.onResume(this);
    }

    /**
     * A copy, so a behaviour may add another one while being called.
     */
    private List<IActivityBehavior> behaviors() {
        return new ArrayList<>(mBehaviors);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so behaviours added later receive this same bundle in their replayed onCreate.
        mSavedInstanceState = savedInstanceState;
        mState = CREATED;
        for (IActivityBehavior behavior : behaviors()) behavior.onCreate(this, savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mState = STARTED;
        for (IActivityBehavior behavior : behaviors()) behavior.onStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mState = RESUMED;
        for (IActivityBehavior behavior : behaviors()) behavior.onResume(this);
    }

    @Override
    protected void onPause() {
        // The state drops before the behaviours run, so one added during onPause is caught up only
        // to STARTED and gets no onPause.
        mState = STARTED;
        for (IActivityBehavior behavior : behaviors()) behavior.onPause(this);
        super.onPause();
    }

    @Override
    protected void onStop() {
        mState = CREATED;
        for (IActivityBehavior behavior : behaviors()) behavior.onStop(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mState = 0;
        mSavedInstanceState = null;
        for (IActivityBehavior behavior : behaviors()) behavior.onDestroy(this);
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        for (IActivityBehavior behavior : behaviors()) behavior.onSaveInstanceState(this, outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (IActivityBehavior behavior : behaviors()) behavior.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The superclass result decides whether the menu is shown; behaviours only add items.
        final boolean show = super.onCreateOptionsMenu(menu);
        for (IActivityBehavior behavior : behaviors()) behavior.onCreateOptionsMenu(this, menu);
        return show;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The first behaviour returning true ends the search; super sees the item only when none
        // does.
        for (IActivityBehavior behavior : behaviors()) {
            if (behavior.onOptionsItemSelected(this, item)) return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public AppCompatActivity getCompatActivity() {
        return this;
    }

    @Override
    public void startActivity(Function<Activity, Intent> intentFactory) {
        startActivity(intentFactory.apply(this));
    }
}
