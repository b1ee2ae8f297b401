/*
 * Builds SignInGatePresenter by passing the values of two providers, the sign-in gate manager and
 * analytics, into its constructor on every get() call. create() and newInstance() repeat those
 * steps, starting from providers and from plain values respectively.
 */
package com.global.user.presenters;

import com.global.user.UserAnalytics;
import com.global.user.utils.SignInGateManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInGatePresenter_Factory implements Factory<SignInGatePresenter> {
  private final Provider<SignInGateManager> signInGateManagerProvider;

  private final Provider<UserAnalytics> analyticsProvider;

  public SignInGatePresenter_Factory(Provider<SignInGateManager> signInGateManagerProvider,
      Provider<UserAnalytics> analyticsProvider) {
    this.signInGateManagerProvider = signInGateManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * No instance is cached, so each call returns a new presenter, while whether the gate manager
   * and analytics objects are shared is up to their providers.
   */
  @Override
  public SignInGatePresenter get() {
    return newInstance(signInGateManagerProvider.get(), analyticsProvider.get());
  }

  public static SignInGatePresenter_Factory create(
      Provider<SignInGateManager> signInGateManagerProvider,
      Provider<UserAnalytics> analyticsProvider) {
    return new SignInGatePresenter_Factory(signInGateManagerProvider, analyticsProvider);
  }

  public static SignInGatePresenter newInstance(SignInGateManager signInGateManager,
      UserAnalytics analytics) {
    return new SignInGatePresenter(signInGateManager, analytics);
  }
}
