package com.global.core.behavioral.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.appcompat.app.AppCompatActivity;

import java8.util.function.Function;

/**
 * The host as seen by its behaviours.
 */
public interface IBehaviorActivity {

    AppCompatActivity getCompatActivity();

    <T extends View> T findViewById(@IdRes int id);

    /**
     * Starts the intent that the factory builds from this activity.
     */
    void startActivity(Function<Activity, Intent> intentFactory);

    void finish();
}
