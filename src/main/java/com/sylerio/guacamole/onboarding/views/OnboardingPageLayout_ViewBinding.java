/*
 * Finds the layer2 and layer3 views inside an OnboardingPageLayout and stores them in its fields.
 * unbind nulls them and throws if the bindings were already cleared.
 */
package com.sylerio.guacamole.onboarding.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylerio.guacamole.R;

public class OnboardingPageLayout_ViewBinding implements Unbinder {
  private OnboardingPageLayout target;

  public OnboardingPageLayout_ViewBinding(OnboardingPageLayout target) {
    // The layout is its own source, so the lookups search only its own children.
    this(target, target);
  }

  public OnboardingPageLayout_ViewBinding(OnboardingPageLayout target, View source) {
    this.target = target;

    target.mLayer2 = Utils.findRequiredView(source, R.id.layer2, "field 'mLayer2'");
    target.mLayer3 = Utils.findRequiredView(source, R.id.layer3, "field 'mLayer3'");
  }

  @Override
  public void unbind() {
    OnboardingPageLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayer2 = null;
    target.mLayer3 = null;
  }
}
