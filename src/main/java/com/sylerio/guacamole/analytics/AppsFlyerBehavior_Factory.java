/*
 * Creates AppsFlyerBehavior objects for Dagger from a Context and a UserConsentChecker, each
 * pulled from its own Provider only when get() is called.
 */
package com.sylerio.guacamole.analytics;

import android.content.Context;

import com.global.userconsent.consent.UserConsentChecker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppsFlyerBehavior_Factory implements Factory<AppsFlyerBehavior> {
  private final Provider<Context> contextProvider;

  private final Provider<UserConsentChecker> consentCheckerProvider;

  public AppsFlyerBehavior_Factory(
      Provider<Context> contextProvider, Provider<UserConsentChecker> consentCheckerProvider) {
    this.contextProvider = contextProvider;
    this.consentCheckerProvider = consentCheckerProvider;
  }

  @Override
  public AppsFlyerBehavior get() {
    // Both providers are resolved on every call, the context before the consent checker, and the
    // result is always a newly constructed AppsFlyerBehavior; nothing is cached here.
    return newInstance(contextProvider.get(), consentCheckerProvider.get());
  }

  public static AppsFlyerBehavior_Factory create(
      Provider<Context> contextProvider, Provider<UserConsentChecker> consentCheckerProvider) {
    return new AppsFlyerBehavior_Factory(contextProvider, consentCheckerProvider);
  }

  /** Proxies {@link AppsFlyerBehavior#AppsFlyerBehavior(Context, UserConsentChecker)}. */
  public static AppsFlyerBehavior newInstance(
      Context context, UserConsentChecker consentChecker) {
    return new AppsFlyerBehavior(context, consentChecker);
  }
}
