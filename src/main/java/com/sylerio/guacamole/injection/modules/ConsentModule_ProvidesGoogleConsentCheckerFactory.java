/*
 * Produces the consent checker for the Google case. Each get resolves the local consent repository
 * and passes it into the module's provides method. The result is then guarded against null.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.userconsent.consent.LocalConsentRepo;
import com.global.userconsent.consent.UserConsentChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConsentModule_ProvidesGoogleConsentCheckerFactory implements Factory<UserConsentChecker> {
  private final ConsentModule module;

  /**
   * Looked up again on every get, so this factory keeps no repository of its own between calls.
   */
  private final Provider<LocalConsentRepo> repoProvider;

  public ConsentModule_ProvidesGoogleConsentCheckerFactory(ConsentModule module,
      Provider<LocalConsentRepo> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public UserConsentChecker get() {
    // Each call asks the module for a fresh checker; reuse depends on scoping around this factory.
    return providesGoogleConsentChecker(module, repoProvider.get());
  }

  public static ConsentModule_ProvidesGoogleConsentCheckerFactory create(ConsentModule module,
      Provider<LocalConsentRepo> repoProvider) {
    return new ConsentModule_ProvidesGoogleConsentCheckerFactory(module, repoProvider);
  }

  public static UserConsentChecker providesGoogleConsentChecker(ConsentModule instance,
      LocalConsentRepo repo) {
    // A null checker from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesGoogleConsentChecker(repo));
  }
}
