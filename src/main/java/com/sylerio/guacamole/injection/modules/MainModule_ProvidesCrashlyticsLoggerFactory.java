/*
 * Provides the CrashlyticsLogger binding, which depends on a UserConsentChecker: get() resolves
 * the checker from its Provider and hands it to MainModule.providesCrashlyticsLogger.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.core.analytics.crashlytics.CrashlyticsLogger;
import com.global.userconsent.consent.UserConsentChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvidesCrashlyticsLoggerFactory implements Factory<CrashlyticsLogger> {
  private final MainModule module;

  /**
   * Read on each get(). The checker is resolved before the module method runs, so no logger is
   * built unless a checker is obtained first.
   */
  private final Provider<UserConsentChecker> userConsentCheckerProvider;

  public MainModule_ProvidesCrashlyticsLoggerFactory(MainModule module, Provider<UserConsentChecker> userConsentCheckerProvider) {
    this.module = module;
    this.userConsentCheckerProvider = userConsentCheckerProvider;
  }

  @Override
  public CrashlyticsLogger get() {
    return providesCrashlyticsLogger(module, userConsentCheckerProvider.get());
  }

  public static MainModule_ProvidesCrashlyticsLoggerFactory create(MainModule module, Provider<UserConsentChecker> userConsentCheckerProvider) {
    return new MainModule_ProvidesCrashlyticsLoggerFactory(module, userConsentCheckerProvider);
  }

  /**
   * Null-checks the logger with checkNotNullFromProvides and throws NullPointerException on null.
   */
  public static CrashlyticsLogger providesCrashlyticsLogger(MainModule instance, UserConsentChecker userConsentChecker) {
    return Preconditions.checkNotNullFromProvides(instance.providesCrashlyticsLogger(userConsentChecker));
  }
}
