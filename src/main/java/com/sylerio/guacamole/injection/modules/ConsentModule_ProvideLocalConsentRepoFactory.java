/*
 * Factory that supplies LocalConsentRepo by calling provideLocalConsentRepo on the ConsentModule
 * it holds. get and the static helper share one path, and neither caches the result.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.userconsent.consent.LocalConsentRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConsentModule_ProvideLocalConsentRepoFactory implements Factory<LocalConsentRepo> {
  private final ConsentModule module;

  public ConsentModule_ProvideLocalConsentRepoFactory(ConsentModule module) {
    this.module = module;
  }

  @Override
  public LocalConsentRepo get() {
    return provideLocalConsentRepo(module);
  }

  public static ConsentModule_ProvideLocalConsentRepoFactory create(ConsentModule module) {
    return new ConsentModule_ProvideLocalConsentRepoFactory(module);
  }

  public static LocalConsentRepo provideLocalConsentRepo(ConsentModule instance) {
    // A null from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalConsentRepo());
  }
}
