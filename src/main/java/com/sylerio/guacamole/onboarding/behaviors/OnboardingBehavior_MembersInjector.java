/*
 * Sets the single Preferences field of an OnboardingBehavior from a provider. injectMembers asks
 * the provider once per call and delegates to the static injectMPreferences, which writes the
 * field directly and can also be used on its own.
 */
package com.sylerio.guacamole.onboarding.behaviors;

import com.global.guacamole.storage.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingBehavior_MembersInjector implements MembersInjector<OnboardingBehavior> {
  private final Provider<Preferences> mPreferencesProvider;

  public OnboardingBehavior_MembersInjector(Provider<Preferences> mPreferencesProvider) {
    this.mPreferencesProvider = mPreferencesProvider;
  }

  public static MembersInjector<OnboardingBehavior> create(
      Provider<Preferences> mPreferencesProvider) {
    return new OnboardingBehavior_MembersInjector(mPreferencesProvider);
  }

  @Override
  public void injectMembers(OnboardingBehavior instance) {
    injectMPreferences(instance, mPreferencesProvider.get());
  }

  public static void injectMPreferences(OnboardingBehavior instance, Preferences mPreferences) {
    instance.mPreferences = mPreferences;
  }
}
