/*
 * Provides FirebaseAnalyticsFacade objects built from a Context, a UserConsentChecker and an
 * IFeaturesConfigModel. The three providers are stored at construction and resolved together in
 * get(), which forwards to newInstance(), the only place here that calls the facade constructor.
 */
package com.sylerio.guacamole.analytics;

import android.content.Context;

import com.global.corecontracts.configuration.IFeaturesConfigModel;
import com.global.userconsent.consent.UserConsentChecker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseAnalyticsFacade_Factory implements Factory<FirebaseAnalyticsFacade> {
  private final Provider<Context> contextProvider;

  private final Provider<UserConsentChecker> userConsentCheckerProvider;

  private final Provider<IFeaturesConfigModel> featuresConfigModelProvider;

  public FirebaseAnalyticsFacade_Factory(
      Provider<Context> contextProvider,
      Provider<UserConsentChecker> userConsentCheckerProvider,
      Provider<IFeaturesConfigModel> featuresConfigModelProvider) {
    this.contextProvider = contextProvider;
    this.userConsentCheckerProvider = userConsentCheckerProvider;
    this.featuresConfigModelProvider = featuresConfigModelProvider;
  }

  @Override
  public FirebaseAnalyticsFacade get() {
    // Resolution order is context, consent checker, then features config, each exactly once per
    // call; if a provider throws, construction stops and no facade is returned.
    return newInstance(
        contextProvider.get(), userConsentCheckerProvider.get(), featuresConfigModelProvider.get());
  }

  public static FirebaseAnalyticsFacade_Factory create(
      Provider<Context> contextProvider,
      Provider<UserConsentChecker> userConsentCheckerProvider,
      Provider<IFeaturesConfigModel> featuresConfigModelProvider) {
    // create() does the same as the public constructor, giving callers a static way to obtain the
    // factory.
    return new FirebaseAnalyticsFacade_Factory(
        contextProvider, userConsentCheckerProvider, featuresConfigModelProvider);
  }

  /**
   * Proxies {@link FirebaseAnalyticsFacade#FirebaseAnalyticsFacade(Context, UserConsentChecker,
   * IFeaturesConfigModel)}.
   */
  public static FirebaseAnalyticsFacade newInstance(
      Context context,
      UserConsentChecker userConsentChecker,
      IFeaturesConfigModel featuresConfigModel) {
    return new FirebaseAnalyticsFacade(context, userConsentChecker, featuresConfigModel);
  }
}
