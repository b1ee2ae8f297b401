/*
 * Builds the PushNotificationSubscriber binding from a SubscriptionsFacade. get() resolves the
 * facade from its Provider, passes it to MainModule.providersPushNotificationTopicSubscriber, and
 * then null-checks the subscriber it gets back.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.notification.push.PushNotificationSubscriber;
import com.global.notification.push.SubscriptionsFacade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvidersPushNotificationTopicSubscriberFactory implements Factory<PushNotificationSubscriber> {
  private final MainModule module;

  /**
   * Supplies the SubscriptionsFacade handed to the module. It is read on every get(), so its
   * scoping decides whether successive subscribers are built from one facade or from several.
   */
  private final Provider<SubscriptionsFacade> firebaseMessagingFacadeProvider;

  public MainModule_ProvidersPushNotificationTopicSubscriberFactory(MainModule module, Provider<SubscriptionsFacade> firebaseMessagingFacadeProvider) {
    this.module = module;
    this.firebaseMessagingFacadeProvider = firebaseMessagingFacadeProvider;
  }

  @Override
  public PushNotificationSubscriber get() {
    return providersPushNotificationTopicSubscriber(module, firebaseMessagingFacadeProvider.get());
  }

  public static MainModule_ProvidersPushNotificationTopicSubscriberFactory create(MainModule module, Provider<SubscriptionsFacade> firebaseMessagingFacadeProvider) {
    return new MainModule_ProvidersPushNotificationTopicSubscriberFactory(module, firebaseMessagingFacadeProvider);
  }

  /**
   * The facade arrives already resolved, so this helper works with any SubscriptionsFacade passed
   * in; a null subscriber from the module throws NullPointerException.
   */
  public static PushNotificationSubscriber providersPushNotificationTopicSubscriber(MainModule instance, SubscriptionsFacade firebaseMessagingFacade) {
    return Preconditions.checkNotNullFromProvides(instance.providersPushNotificationTopicSubscriber(firebaseMessagingFacade));
  }
}
