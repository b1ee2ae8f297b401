/*
 * Builds RudderStackAnalyticsFacade objects for Dagger, keeping one Provider for each of the
 * facade's seven constructor arguments. On each request it pulls a value from every provider and
 * passes them to the constructor in a fixed order. The constructor and create only store
 * providers, while get and newInstance do the building.
 */
package com.sylerio.guacamole.analytics;

import android.content.Context;

import com.global.core.injection.SchedulersProvider;
import com.global.corecontracts.configuration.IFeaturesConfigModel;
import com.global.guacamole.storage.UserPreferences;
import com.global.userconsent.consent.LocalConsentRepo;
import com.rudderstack.android.sdk.core.RudderClient;
import com.rudderstack.android.sdk.core.RudderTraits;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RudderStackAnalyticsFacade_Factory implements Factory<RudderStackAnalyticsFacade> {
  private final Provider<Context> contextProvider;

  private final Provider<RudderClient> rudderClientProvider;

  private final Provider<IFeaturesConfigModel> featuresConfigModelProvider;

  private final Provider<LocalConsentRepo> consentRepoProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<RudderTraits> traitsProvider;

  public RudderStackAnalyticsFacade_Factory(Provider<Context> contextProvider,
      Provider<RudderClient> rudderClientProvider,
      Provider<IFeaturesConfigModel> featuresConfigModelProvider,
      Provider<LocalConsentRepo> consentRepoProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<UserPreferences> preferencesProvider, Provider<RudderTraits> traitsProvider) {
    this.contextProvider = contextProvider;
    this.rudderClientProvider = rudderClientProvider;
    this.featuresConfigModelProvider = featuresConfigModelProvider;
    this.consentRepoProvider = consentRepoProvider;
    this.schedulersProvider = schedulersProvider;
    this.preferencesProvider = preferencesProvider;
    this.traitsProvider = traitsProvider;
  }

  /**
   * Each call builds a new facade, because newInstance always uses new, so any single shared
   * instance must come from caching outside this class. The providers are queried in constructor
   * parameter order, so a provider that throws stops the build before the later ones run.
   */
  @Override
  public RudderStackAnalyticsFacade get() {
    return newInstance(contextProvider.get(), rudderClientProvider.get(), featuresConfigModelProvider.get(), consentRepoProvider.get(), schedulersProvider.get(), preferencesProvider.get(), traitsProvider.get());
  }

  public static RudderStackAnalyticsFacade_Factory create(Provider<Context> contextProvider,
      Provider<RudderClient> rudderClientProvider,
      Provider<IFeaturesConfigModel> featuresConfigModelProvider,
      Provider<LocalConsentRepo> consentRepoProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<UserPreferences> preferencesProvider, Provider<RudderTraits> traitsProvider) {
    return new RudderStackAnalyticsFacade_Factory(contextProvider, rudderClientProvider, featuresConfigModelProvider, consentRepoProvider, schedulersProvider, preferencesProvider, traitsProvider);
  }

  /**
   * Builds the facade from ready values with no providers involved, so a caller can construct it
   * directly. The arguments pass through in the order the constructor declares them.
   */
  public static RudderStackAnalyticsFacade newInstance(Context context,
      RudderClient rudderClient, IFeaturesConfigModel featuresConfigModel,
      LocalConsentRepo consentRepo, SchedulersProvider schedulers, UserPreferences preferences,
      RudderTraits traits) {
    return new RudderStackAnalyticsFacade(context, rudderClient, featuresConfigModel, consentRepo, schedulers, preferences, traits);
  }
}
