/*
 * Sets the Preferences field of an OnboardingActivity. injectMembers fetches a value from the
 * stored provider on every call and writes it through the static injectMPreferences, which can
 * also be called directly.
 */
package com.sylerio.guacamole.onboarding.views;

import com.global.guacamole.storage.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingActivity_MembersInjector
    implements MembersInjector<OnboardingActivity> {
  private final Provider<Preferences> mPreferencesProvider;

  public OnboardingActivity_MembersInjector(Provider<Preferences> mPreferencesProvider) {
    this.mPreferencesProvider = mPreferencesProvider;
  }

  public static MembersInjector<OnboardingActivity> create(
      Provider<Preferences> mPreferencesProvider) {
    return new OnboardingActivity_MembersInjector(mPreferencesProvider);
  }

  @Override
  public void injectMembers(OnboardingActivity instance) {
    injectMPreferences(instance, mPreferencesProvider.get());
  }

  public static void injectMPreferences(OnboardingActivity instance, Preferences mPreferences) {
    instance.mPreferences = mPreferences;
  }
}
