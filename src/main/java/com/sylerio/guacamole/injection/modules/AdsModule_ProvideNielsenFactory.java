/*
 * Dagger Factory for Nielsen that pulls a Context, NielsenApi, UserConsentChecker and
 * IAnalyticsInfoProvider from its providers and hands them to AdsModule.provideNielsen. The
 * NIELSEN qualifier from the module method is not visible here, so the checker provider passed to
 * the constructor must be the one bound under that name.
 */
package com.sylerio.guacamole.injection.modules;

import android.content.Context;

import com.global.core.advertising.IAnalyticsInfoProvider;
import com.global.guacamole.data.NielsenApi;
import com.global.userconsent.consent.UserConsentChecker;
import com.sylerio.guacamole.analytics.Nielsen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdsModule_ProvideNielsenFactory implements Factory<Nielsen> {
  private final AdsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<NielsenApi> nielsenApiProvider;

  /**
   * Holds the checker provider for the NIELSEN-qualified UserConsentChecker, which determines
   * which consent checks Nielsen receives.
   */
  private final Provider<UserConsentChecker> checkerProvider;

  private final Provider<IAnalyticsInfoProvider> analyticsInfoProvider;

  public AdsModule_ProvideNielsenFactory(AdsModule module, Provider<Context> contextProvider,
      Provider<NielsenApi> nielsenApiProvider, Provider<UserConsentChecker> checkerProvider,
      Provider<IAnalyticsInfoProvider> analyticsInfoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.nielsenApiProvider = nielsenApiProvider;
    this.checkerProvider = checkerProvider;
    this.analyticsInfoProvider = analyticsInfoProvider;
  }

  @Override
  public Nielsen get() {
    // Providers are queried left to right on every call, so a get() with an unscoped context
    // provider would ask it once per Nielsen built.
    return provideNielsen(module, contextProvider.get(), nielsenApiProvider.get(), checkerProvider.get(), analyticsInfoProvider.get());
  }

  public static AdsModule_ProvideNielsenFactory create(AdsModule module,
      Provider<Context> contextProvider, Provider<NielsenApi> nielsenApiProvider,
      Provider<UserConsentChecker> checkerProvider,
      Provider<IAnalyticsInfoProvider> analyticsInfoProvider) {
    return new AdsModule_ProvideNielsenFactory(module, contextProvider, nielsenApiProvider, checkerProvider, analyticsInfoProvider);
  }

  /**
   * Throws a NullPointerException through checkNotNullFromProvides if the module method returns
   * null.
   */
  public static Nielsen provideNielsen(AdsModule instance, Context context, NielsenApi nielsenApi,
      UserConsentChecker checker, IAnalyticsInfoProvider analyticsInfoProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideNielsen(context, nielsenApi, checker, analyticsInfoProvider));
  }
}
