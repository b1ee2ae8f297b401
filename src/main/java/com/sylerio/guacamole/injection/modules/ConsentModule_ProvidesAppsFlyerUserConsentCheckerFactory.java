/*
 * Produces the consent checker used for the AppsFlyer case. On each get, it resolves the local
 * consent repository from its provider and passes the repository to the module's provides method.
 * The module's result is then rejected if null.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.userconsent.consent.LocalConsentRepo;
import com.global.userconsent.consent.UserConsentChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConsentModule_ProvidesAppsFlyerUserConsentCheckerFactory implements Factory<UserConsentChecker> {
  private final ConsentModule module;

  /**
   * Resolved anew for every get, so the checker sees whatever repository instance the graph hands
   * out at that moment.
   */
  private final Provider<LocalConsentRepo> repoProvider;

  public ConsentModule_ProvidesAppsFlyerUserConsentCheckerFactory(ConsentModule module,
      Provider<LocalConsentRepo> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public UserConsentChecker get() {
    // The repository is fetched before the module runs; any failure in that provider stops the
    // checker from being built.
    return providesAppsFlyerUserConsentChecker(module, repoProvider.get());
  }

  public static ConsentModule_ProvidesAppsFlyerUserConsentCheckerFactory create(
      ConsentModule module, Provider<LocalConsentRepo> repoProvider) {
    return new ConsentModule_ProvidesAppsFlyerUserConsentCheckerFactory(module, repoProvider);
  }

  public static UserConsentChecker providesAppsFlyerUserConsentChecker(ConsentModule instance,
      LocalConsentRepo repo) {
    // Throws a NullPointerException if the module returns null for this checker.
    return Preconditions.checkNotNullFromProvides(instance.providesAppsFlyerUserConsentChecker(repo));
  }
}
