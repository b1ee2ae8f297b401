/*
 * A Dagger members injector for SplashActivity. It keeps one Provider for each of the activity's
 * eight injected fields. injectMembers resolves every provider with get() and hands each value to
 * a static setter that writes straight into the matching field. Those setters can also be called
 * one by one to set a single field. The injector holds no state apart from its providers, so one
 * instance can inject any number of activities.
 */
package com.sylerio.guacamole.main.views;

import com.global.core.injection.SchedulersProvider;
import com.global.corecontracts.configuration.IFeaturesConfigModel;
import com.global.guacamole.playback.service.IStreamObservable;
import com.global.guacamole.storage.Preferences;
import com.global.guacamole.storage.UserPreferences;
import com.global.user.utils.SignInGateManager;
import com.sylerio.guacamole.analytics.AppsFlyerBehavior;
import com.sylerio.guacamole.analytics.ForegroundAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds providers, not values, so each injection gets whatever instance the binding behind a
 * provider hands out at that moment.
 */
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<ForegroundAnalytics> analyticsProvider;

  private final Provider<IStreamObservable> streamObservableProvider;

  private final Provider<IFeaturesConfigModel> featuresConfigModelProvider;

  private final Provider<AppsFlyerBehavior> appsFlyerBehaviorProvider;

  private final Provider<SignInGateManager> signInGateManagerProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  /**
   * Only stores the providers; none of them is called until injectMembers runs.
   */
  public SplashActivity_MembersInjector(Provider<Preferences> preferencesProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<ForegroundAnalytics> analyticsProvider,
      Provider<IStreamObservable> streamObservableProvider,
      Provider<IFeaturesConfigModel> featuresConfigModelProvider,
      Provider<AppsFlyerBehavior> appsFlyerBehaviorProvider,
      Provider<SignInGateManager> signInGateManagerProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.preferencesProvider = preferencesProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.analyticsProvider = analyticsProvider;
    this.streamObservableProvider = streamObservableProvider;
    this.featuresConfigModelProvider = featuresConfigModelProvider;
    this.appsFlyerBehaviorProvider = appsFlyerBehaviorProvider;
    this.signInGateManagerProvider = signInGateManagerProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Static factory that builds the same object as the constructor and returns it typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<SplashActivity> create(Provider<Preferences> preferencesProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<ForegroundAnalytics> analyticsProvider,
      Provider<IStreamObservable> streamObservableProvider,
      Provider<IFeaturesConfigModel> featuresConfigModelProvider,
      Provider<AppsFlyerBehavior> appsFlyerBehaviorProvider,
      Provider<SignInGateManager> signInGateManagerProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new SplashActivity_MembersInjector(preferencesProvider, userPreferencesProvider, analyticsProvider, streamObservableProvider, featuresConfigModelProvider, appsFlyerBehaviorProvider, signInGateManagerProvider, schedulersProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Fields are resolved and set one after another in declaration order. If a provider throws,
    // the fields after it stay unset.
    injectPreferences(instance, preferencesProvider.get());
    injectUserPreferences(instance, userPreferencesProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectStreamObservable(instance, streamObservableProvider.get());
    injectFeaturesConfigModel(instance, featuresConfigModelProvider.get());
    injectAppsFlyerBehavior(instance, appsFlyerBehaviorProvider.get());
    injectSignInGateManager(instance, signInGateManagerProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
  }

  /**
   * Assigns the field directly. This works because a Kotlin lateinit property exposes its backing
   * field with the setter's visibility.
   */
  public static void injectPreferences(SplashActivity instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectUserPreferences(SplashActivity instance,
      UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }

  public static void injectAnalytics(SplashActivity instance, ForegroundAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectStreamObservable(SplashActivity instance,
      IStreamObservable streamObservable) {
    instance.streamObservable = streamObservable;
  }

  public static void injectFeaturesConfigModel(SplashActivity instance,
      IFeaturesConfigModel featuresConfigModel) {
    instance.featuresConfigModel = featuresConfigModel;
  }

  public static void injectAppsFlyerBehavior(SplashActivity instance,
      AppsFlyerBehavior appsFlyerBehavior) {
    instance.appsFlyerBehavior = appsFlyerBehavior;
  }

  public static void injectSignInGateManager(SplashActivity instance,
      SignInGateManager signInGateManager) {
    instance.signInGateManager = signInGateManager;
  }

  public static void injectSchedulersProvider(SplashActivity instance,
      SchedulersProvider schedulersProvider) {
    // The last field set by injectMembers.
    instance.schedulersProvider = schedulersProvider;
  }
}
