/*
 * Looks up the skip, next and done buttons and the button container under the given source view
 * and writes them into an OnboardingButtonSwitcher. unbind clears those fields and throws if it is
 * called twice.
 */
package com.sylerio.guacamole.onboarding.views;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylerio.guacamole.R;

public class OnboardingButtonSwitcher_ViewBinding implements Unbinder {
  private OnboardingButtonSwitcher target;

  public OnboardingButtonSwitcher_ViewBinding(OnboardingButtonSwitcher target, View source) {
    this.target = target;

    target.mSkipButton = Utils.findRequiredView(source, R.id.skip, "field 'mSkipButton'");
    target.mNextButton = Utils.findRequiredView(source, R.id.next, "field 'mNextButton'");
    target.mDoneButton = Utils.findRequiredView(source, R.id.done, "field 'mDoneButton'");
    // The lookup throws if the id is missing or the view is not a FrameLayout, so the switcher
    // never gets a null container.
    target.mButtonContainer = Utils.findRequiredViewAsType(source, R.id.button_container, "field 'mButtonContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    OnboardingButtonSwitcher target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSkipButton = null;
    target.mNextButton = null;
    target.mDoneButton = null;
    target.mButtonContainer = null;
  }
}
