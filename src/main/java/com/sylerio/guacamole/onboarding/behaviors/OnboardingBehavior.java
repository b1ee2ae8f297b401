/*
 * Activity behavior that opens OnboardingActivity when a host activity is created while the stored
 * onboarding flag from Preferences is still false.
 */
package com.sylerio.guacamole.onboarding.behaviors;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.global.core.behavioral.activity.IBehaviorActivity;
import com.global.core.behavioral.lifecycle.behaviors.AbstractActivityBehavior;
import com.global.guacamole.storage.PersistentBoolean;
import com.global.guacamole.storage.Preferences;
import com.sylerio.guacamole.injection.InjectorProvider;
import com.sylerio.guacamole.onboarding.views.OnboardingActivity;

import javax.inject.Inject;

public class OnboardingBehavior extends AbstractActivityBehavior {

   @Inject
   Preferences mPreferences;

   /**
    * Injection happens in the constructor, so mPreferences is already set by the time onCreate
    * runs.
    */
   public OnboardingBehavior() {
      InjectorProvider.getForegroundInjector().inject(this);
   }

   @Override
   public void onCreate(IBehaviorActivity lifecycleable, Bundle savedInstanceState) {
      super.onCreate(lifecycleable, savedInstanceState);
      PersistentBoolean onboardingPagesDone = mPreferences.getOnboardingPagesDone();
      if (!onboardingPagesDone.get()) {
         View view = lifecycleable.findViewById(android.R.id.content);
         // Hides the host's content while OnboardingActivity opens over it; the delayed post below
         // shows it again after 500 ms.
         view.setVisibility(View.GONE);
         lifecycleable.startActivity(activity -> new Intent(activity, OnboardingActivity.class));
         // The flag is set as soon as onboarding is launched rather than when it is finished, so
         // later onCreate calls skip this block even if the user leaves onboarding with back.
         onboardingPagesDone.set(true);
         // A Handler built with no Looper uses the calling thread's looper, which is the main
         // thread here in onCreate.
         new Handler().postDelayed(() -> view.setVisibility(View.VISIBLE), 500);
      }
   }
}
