/*
 * Injects a localization model and a retry handler into an existing NotificationDeepLinkModel.
 * injectMembers fetches one value from each stored provider on every call and assigns it through
 * the static methods. The factory for this model calls those same methods directly, so both paths
 * write the same two fields in the same order.
 */
package com.sylerio.guacamole.notification.deeplink;

import com.global.corecontracts.error.rx2.IRetryHandler;
import com.global.corecontracts.stations.ILocalizationModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationDeepLinkModel_MembersInjector
    implements MembersInjector<NotificationDeepLinkModel> {
  private final Provider<ILocalizationModel> localizationModelProvider;

  private final Provider<IRetryHandler> retryHandlerProvider;

  public NotificationDeepLinkModel_MembersInjector(
      Provider<ILocalizationModel> localizationModelProvider,
      Provider<IRetryHandler> retryHandlerProvider) {
    this.localizationModelProvider = localizationModelProvider;
    this.retryHandlerProvider = retryHandlerProvider;
  }

  public static MembersInjector<NotificationDeepLinkModel> create(
      Provider<ILocalizationModel> localizationModelProvider,
      Provider<IRetryHandler> retryHandlerProvider) {
    return new NotificationDeepLinkModel_MembersInjector(localizationModelProvider, retryHandlerProvider);
  }

  /**
   * Can be run again on the same instance; a second call overwrites both fields with whatever the
   * providers return at that time.
   */
  @Override
  public void injectMembers(NotificationDeepLinkModel instance) {
    injectLocalizationModel(instance, localizationModelProvider.get());
    injectRetryHandler(instance, retryHandlerProvider.get());
  }

  public static void injectLocalizationModel(NotificationDeepLinkModel instance,
      ILocalizationModel localizationModel) {
    instance.localizationModel = localizationModel;
  }

  /**
   * No null check is made, so a null retry handler is stored as it is.
   */
  public static void injectRetryHandler(NotificationDeepLinkModel instance,
      IRetryHandler retryHandler) {
    instance.retryHandler = retryHandler;
  }
}
