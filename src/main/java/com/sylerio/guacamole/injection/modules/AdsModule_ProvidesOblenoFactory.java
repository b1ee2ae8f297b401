/*
 * Factory for the ad object bound by AdsModule.providesObleno. create stores the module and three
 * providers. Each get asks every provider for a current value, in the order application,
 * consent-string repo, player id, then hands them to the module method. Nothing is cached here, so
 * any reuse of one ad object depends on scoping applied outside this class.
 */
package com.sylerio.guacamole.injection.modules;

import android.app.Application;

import com.global.ads.inaudio.adswizz.Adswizz;
import com.global.core.IStreamUrlPlayerId;
import com.global.userconsent.iab.IabConsentStringRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdsModule_ProvidesOblenoFactory implements Factory<Adswizz> {
  private final AdsModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<IabConsentStringRepo> iabConsentStringRepoProvider;

  private final Provider<IStreamUrlPlayerId> playerIdProvider;

  public AdsModule_ProvidesOblenoFactory(AdsModule module, Provider<Application> applicationProvider, Provider<IabConsentStringRepo> iabConsentStringRepoProvider, Provider<IStreamUrlPlayerId> playerIdProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.iabConsentStringRepoProvider = iabConsentStringRepoProvider;
    this.playerIdProvider = playerIdProvider;
  }

  @Override
  public Adswizz get() {
    // All three providers are queried again on every call, so their values are never held between
    // calls.
    return providesObleno(module, applicationProvider.get(), iabConsentStringRepoProvider.get(), playerIdProvider.get());
  }

  public static AdsModule_ProvidesOblenoFactory create(AdsModule module, Provider<Application> applicationProvider, Provider<IabConsentStringRepo> iabConsentStringRepoProvider, Provider<IStreamUrlPlayerId> playerIdProvider) {
    return new AdsModule_ProvidesOblenoFactory(module, applicationProvider, iabConsentStringRepoProvider, playerIdProvider);
  }

  public static Adswizz providesObleno(AdsModule instance, Application application, IabConsentStringRepo iabConsentStringRepo, IStreamUrlPlayerId playerId) {
    // Throws NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesObleno(application, iabConsentStringRepo, playerId));
  }
}
