/*
 * Supplies NotificationDeepLinkModel objects for Dagger. get builds a model with the no-argument
 * constructor, then fills its localization model and retry handler fields through
 * NotificationDeepLinkModel_MembersInjector. Every call returns a new model with both fields set.
 */
package com.sylerio.guacamole.notification.deeplink;

import com.global.corecontracts.error.rx2.IRetryHandler;
import com.global.corecontracts.stations.ILocalizationModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationDeepLinkModel_Factory
    implements Factory<NotificationDeepLinkModel> {
  private final Provider<ILocalizationModel> localizationModelProvider;

  private final Provider<IRetryHandler> retryHandlerProvider;

  public NotificationDeepLinkModel_Factory(Provider<ILocalizationModel> localizationModelProvider,
      Provider<IRetryHandler> retryHandlerProvider) {
    this.localizationModelProvider = localizationModelProvider;
    this.retryHandlerProvider = retryHandlerProvider;
  }

  @Override
  public NotificationDeepLinkModel get() {
    // The fields are set only after construction, so the model's constructor cannot use
    // localizationModel or retryHandler. They are in place only once get returns.
    NotificationDeepLinkModel instance = newInstance();
    NotificationDeepLinkModel_MembersInjector.injectLocalizationModel(instance, localizationModelProvider.get());
    NotificationDeepLinkModel_MembersInjector.injectRetryHandler(instance, retryHandlerProvider.get());
    return instance;
  }

  public static NotificationDeepLinkModel_Factory create(
      Provider<ILocalizationModel> localizationModelProvider,
      Provider<IRetryHandler> retryHandlerProvider) {
    return new NotificationDeepLinkModel_Factory(localizationModelProvider, retryHandlerProvider);
  }

  public static NotificationDeepLinkModel newInstance() {
    return new NotificationDeepLinkModel();
  }
}
