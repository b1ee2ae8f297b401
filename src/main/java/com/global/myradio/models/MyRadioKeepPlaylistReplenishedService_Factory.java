/*
 * Builds MyRadioKeepPlaylistReplenishedService instances for Dagger. Five Providers are held from
 * construction, and each get() asks every Provider for a value and passes the values in a fixed
 * order to the static newInstance, which calls the service constructor. The static create() builds
 * the factory itself from the same five Providers.
 */
package com.global.myradio.models;

import com.global.corecontracts.error.rx2.IRetryHandler;
import com.global.myradio.injection.MyRadioParameterProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds the session-model, station-model, validator, retry-handler and parameter Providers, one
 * per constructor argument of the service.
 */
public final class MyRadioKeepPlaylistReplenishedService_Factory implements Factory<MyRadioKeepPlaylistReplenishedService> {
  private final Provider<MyRadioSessionModel> sessionModelProvider;

  private final Provider<MyRadioStationModel> stationModelProvider;

  private final Provider<IMyRadioResponseValidator> validatorProvider;

  private final Provider<IRetryHandler> retryHandlerProvider;

  private final Provider<MyRadioParameterProvider> myRadioParameterProvider;

  public MyRadioKeepPlaylistReplenishedService_Factory(
      Provider<MyRadioSessionModel> sessionModelProvider,
      Provider<MyRadioStationModel> stationModelProvider,
      Provider<IMyRadioResponseValidator> validatorProvider,
      Provider<IRetryHandler> retryHandlerProvider,
      Provider<MyRadioParameterProvider> myRadioParameterProvider) {
    this.sessionModelProvider = sessionModelProvider;
    this.stationModelProvider = stationModelProvider;
    this.validatorProvider = validatorProvider;
    this.retryHandlerProvider = retryHandlerProvider;
    this.myRadioParameterProvider = myRadioParameterProvider;
  }

  @Override
  public MyRadioKeepPlaylistReplenishedService get() {
    // Every Provider is queried again on each call, so whether the service gets shared or new
    // dependencies depends on each Provider's own scoping; the argument order must match the
    // service constructor.
    return newInstance(sessionModelProvider.get(), stationModelProvider.get(), validatorProvider.get(), retryHandlerProvider.get(), myRadioParameterProvider.get());
  }

  public static MyRadioKeepPlaylistReplenishedService_Factory create(
      Provider<MyRadioSessionModel> sessionModelProvider,
      Provider<MyRadioStationModel> stationModelProvider,
      Provider<IMyRadioResponseValidator> validatorProvider,
      Provider<IRetryHandler> retryHandlerProvider,
      Provider<MyRadioParameterProvider> myRadioParameterProvider) {
    return new MyRadioKeepPlaylistReplenishedService_Factory(sessionModelProvider, stationModelProvider, validatorProvider, retryHandlerProvider, myRadioParameterProvider);
  }

  public static MyRadioKeepPlaylistReplenishedService newInstance(
      MyRadioSessionModel sessionModel, MyRadioStationModel stationModel,
      IMyRadioResponseValidator validator, IRetryHandler retryHandler,
      MyRadioParameterProvider myRadioParameterProvider) {
    // Lets callers that already hold the five dependencies build the service without going through
    // any Provider.
    return new MyRadioKeepPlaylistReplenishedService(sessionModel, stationModel, validator, retryHandler, myRadioParameterProvider);
  }
}
