/*
 * Supplies EncouragingGatePresenter through constructor injection. Each get() call resolves all
 * five providers and passes the values, in order, to newInstance, which calls the presenter's
 * constructor. create() builds the factory from providers, while newInstance lets a caller build a
 * presenter directly from plain values.
 */
package com.global.user.presenters;

import com.global.core.IResourceProvider;
import com.global.core.injection.SchedulersProvider;
import com.global.corecontracts.configuration.EndpointConfigInteractor;
import com.global.user.UserAnalytics;
import com.global.user.utils.SignInGateManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EncouragingGatePresenter_Factory implements Factory<EncouragingGatePresenter> {
  /**
   * These providers are held unresolved until get() runs; none is read during construction of the
   * factory.
   */
  private final Provider<SignInGateManager> signInGateManagerProvider;

  private final Provider<UserAnalytics> analyticsProvider;

  private final Provider<EndpointConfigInteractor> endpointConfigInteractorProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<IResourceProvider> resourceProvider;

  public EncouragingGatePresenter_Factory(
      Provider<SignInGateManager> signInGateManagerProvider,
      Provider<UserAnalytics> analyticsProvider,
      Provider<EndpointConfigInteractor> endpointConfigInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<IResourceProvider> resourceProvider) {
    this.signInGateManagerProvider = signInGateManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.endpointConfigInteractorProvider = endpointConfigInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.resourceProvider = resourceProvider;
  }

  /**
   * Each call returns a new presenter with freshly fetched provider values. The five arguments all
   * have distinct types, so passing them in the wrong order would fail to compile rather than
   * silently mix up dependencies.
   */
  @Override
  public EncouragingGatePresenter get() {
    return newInstance(signInGateManagerProvider.get(), analyticsProvider.get(), endpointConfigInteractorProvider.get(), schedulersProvider.get(), resourceProvider.get());
  }

  /**
   * This is a static counterpart to the constructor, taking the same five providers in the same
   * order.
   */
  public static EncouragingGatePresenter_Factory create(
      Provider<SignInGateManager> signInGateManagerProvider,
      Provider<UserAnalytics> analyticsProvider,
      Provider<EndpointConfigInteractor> endpointConfigInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<IResourceProvider> resourceProvider) {
    return new EncouragingGatePresenter_Factory(signInGateManagerProvider, analyticsProvider, endpointConfigInteractorProvider, schedulersProvider, resourceProvider);
  }

  /**
   * The parameters follow the presenter constructor's order: gate manager, analytics, endpoint
   * config, schedulers and resources.
   */
  public static EncouragingGatePresenter newInstance(SignInGateManager signInGateManager,
      UserAnalytics analytics, EndpointConfigInteractor endpointConfigInteractor,
      SchedulersProvider schedulersProvider, IResourceProvider resourceProvider) {
    return new EncouragingGatePresenter(signInGateManager, analytics, endpointConfigInteractor, schedulersProvider, resourceProvider);
  }
}
