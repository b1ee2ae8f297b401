/*
 * Supplies the IAB consent string repository by calling the module's provides method without
 * inputs from other providers.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.userconsent.iab.IabConsentStringRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConsentModule_ProvideIabConsentStringRepoFactory implements Factory<IabConsentStringRepo> {
  private final ConsentModule module;

  public ConsentModule_ProvideIabConsentStringRepoFactory(ConsentModule module) {
    this.module = module;
  }

  @Override
  public IabConsentStringRepo get() {
    // Each call goes back to the module, so whether one repository is shared depends on scoping
    // outside this factory.
    return provideIabConsentStringRepo(module);
  }

  public static ConsentModule_ProvideIabConsentStringRepoFactory create(ConsentModule module) {
    return new ConsentModule_ProvideIabConsentStringRepoFactory(module);
  }

  public static IabConsentStringRepo provideIabConsentStringRepo(ConsentModule instance) {
    // A null repository from the module causes a NullPointerException here instead of entering the
    // graph.
    return Preconditions.checkNotNullFromProvides(instance.provideIabConsentStringRepo());
  }
}
