package com.global.core.view;

import android.app.Activity;

import com.global.core.behavioral.activity.BehaviorActivity;

/**
 * Activity that hosts the playbar. The playbar asks it to sign the user in when a stream needs it.
 */
public abstract class PlaybarActivity extends BehaviorActivity
{
    public abstract SignInBehavior getSignInBehavior();

    public interface SignInBehavior
    {
        /**
         * Opens sign-in for the given origin screen and runs onSignedIn once the user is signed in.
         */
        void signIn(Activity activity, String originScreen, Runnable onSignedIn);
    }
}
