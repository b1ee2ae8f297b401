/*
 * Produces the SubscriptionsFacade binding from an Android Context and a UserConsentChecker. get()
 * resolves both from their Providers and passes them to
 * MainModule.providesFirebaseMessagingFacade. Its output type is the input that
 * MainModule_ProvidersPushNotificationTopicSubscriberFactory asks for.
 */
package com.sylerio.guacamole.injection.modules;

import android.content.Context;

import com.global.notification.push.SubscriptionsFacade;
import com.global.userconsent.consent.UserConsentChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvidesFirebaseMessagingFacadeFactory implements Factory<SubscriptionsFacade> {
  private final MainModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UserConsentChecker> userConsentCheckerProvider;

  public MainModule_ProvidesFirebaseMessagingFacadeFactory(MainModule module, Provider<Context> contextProvider, Provider<UserConsentChecker> userConsentCheckerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userConsentCheckerProvider = userConsentCheckerProvider;
  }

  @Override
  public SubscriptionsFacade get() {
    // Arguments are evaluated left to right, so the Context is obtained before the consent
    // checker; if the Context Provider throws, the checker is never requested.
    return providesFirebaseMessagingFacade(module, contextProvider.get(), userConsentCheckerProvider.get());
  }

  public static MainModule_ProvidesFirebaseMessagingFacadeFactory create(MainModule module, Provider<Context> contextProvider, Provider<UserConsentChecker> userConsentCheckerProvider) {
    return new MainModule_ProvidesFirebaseMessagingFacadeFactory(module, contextProvider, userConsentCheckerProvider);
  }

  /**
   * A null facade from the module throws NullPointerException.
   */
  public static SubscriptionsFacade providesFirebaseMessagingFacade(MainModule instance, Context context, UserConsentChecker userConsentChecker) {
    return Preconditions.checkNotNullFromProvides(instance.providesFirebaseMessagingFacade(context, userConsentChecker));
  }
}
