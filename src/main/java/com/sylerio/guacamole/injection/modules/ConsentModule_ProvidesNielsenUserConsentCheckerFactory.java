/*
 * Produces the consent checker for the Nielsen case. On each get, it resolves the local consent
 * repository from the injected provider and gives it to the module. It then checks the module's
 * result for null before returning it.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.userconsent.consent.LocalConsentRepo;
import com.global.userconsent.consent.UserConsentChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConsentModule_ProvidesNielsenUserConsentCheckerFactory implements Factory<UserConsentChecker> {
  private final ConsentModule module;

  /**
   * Resolved each time get runs, so the repository a checker receives follows that provider's
   * scoping.
   */
  private final Provider<LocalConsentRepo> repoProvider;

  public ConsentModule_ProvidesNielsenUserConsentCheckerFactory(ConsentModule module,
      Provider<LocalConsentRepo> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public UserConsentChecker get() {
    // The repository is obtained first; if its provider fails, the module is never called.
    return providesNielsenUserConsentChecker(module, repoProvider.get());
  }

  public static ConsentModule_ProvidesNielsenUserConsentCheckerFactory create(ConsentModule module,
      Provider<LocalConsentRepo> repoProvider) {
    return new ConsentModule_ProvidesNielsenUserConsentCheckerFactory(module, repoProvider);
  }

  public static UserConsentChecker providesNielsenUserConsentChecker(ConsentModule instance,
      LocalConsentRepo repo) {
    // Stops a null checker from the module with a NullPointerException, so callers always receive
    // a value or an exception.
    return Preconditions.checkNotNullFromProvides(instance.providesNielsenUserConsentChecker(repo));
  }
}
