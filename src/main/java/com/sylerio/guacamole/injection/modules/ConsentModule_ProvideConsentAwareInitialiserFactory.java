/*
 * Builds the consent-aware initialiser from two user consent checkers and the analytics facade. On
 * each get, all three providers are resolved in a fixed order, and the instances are passed to the
 * module. The module's result is then checked for null. Both checkers share one type, so only
 * their position in the constructor and method signatures decides which is treated as the Google
 * checker and which as the Facebook checker.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.userconsent.consent.UserConsentChecker;
import com.sylerio.guacamole.analytics.FirebaseAnalyticsFacade;
import com.sylerio.guacamole.userconsent.initialisers.ConsentAwareInitialiser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConsentModule_ProvideConsentAwareInitialiserFactory implements Factory<ConsentAwareInitialiser> {
  private final ConsentModule module;

  /**
   * Has the same type as the next field, so the compiler cannot catch a swap between the two; the
   * binding for each must be distinguished in the graph.
   */
  private final Provider<UserConsentChecker> googleConsentProvider;

  /**
   * Held in the second consent slot; swapping it with the previous provider at any call site would
   * silently cross the two checks.
   */
  private final Provider<UserConsentChecker> facebookConsentProvider;

  private final Provider<FirebaseAnalyticsFacade> firebaseAnalyticsFacadeProvider;

  public ConsentModule_ProvideConsentAwareInitialiserFactory(ConsentModule module,
      Provider<UserConsentChecker> googleConsentProvider,
      Provider<UserConsentChecker> facebookConsentProvider,
      Provider<FirebaseAnalyticsFacade> firebaseAnalyticsFacadeProvider) {
    this.module = module;
    this.googleConsentProvider = googleConsentProvider;
    this.facebookConsentProvider = facebookConsentProvider;
    this.firebaseAnalyticsFacadeProvider = firebaseAnalyticsFacadeProvider;
  }

  @Override
  public ConsentAwareInitialiser get() {
    // The providers are resolved in the order Google, Facebook, then analytics, before the module
    // runs, so a failure in an earlier provider stops the later ones from being resolved.
    return provideConsentAwareInitialiser(module, googleConsentProvider.get(), facebookConsentProvider.get(), firebaseAnalyticsFacadeProvider.get());
  }

  public static ConsentModule_ProvideConsentAwareInitialiserFactory create(ConsentModule module,
      Provider<UserConsentChecker> googleConsentProvider,
      Provider<UserConsentChecker> facebookConsentProvider,
      Provider<FirebaseAnalyticsFacade> firebaseAnalyticsFacadeProvider) {
    return new ConsentModule_ProvideConsentAwareInitialiserFactory(module, googleConsentProvider, facebookConsentProvider, firebaseAnalyticsFacadeProvider);
  }

  public static ConsentAwareInitialiser provideConsentAwareInitialiser(ConsentModule instance,
      UserConsentChecker googleConsent, UserConsentChecker facebookConsent,
      FirebaseAnalyticsFacade firebaseAnalyticsFacade) {
    // The checkers reach the module in the same positional order as they were resolved; the result
    // is rejected with a NullPointerException if null.
    return Preconditions.checkNotNullFromProvides(instance.provideConsentAwareInitialiser(googleConsent, facebookConsent, firebaseAnalyticsFacade));
  }
}
