/*
 * Writes a ConnectivityPlaybarPresenter's connectivity observable, stream observable and
 * schedulers provider straight into its fields, which this class reaches from the same package.
 * injectMembers takes one value from each stored provider and hands it to the matching static
 * setter. ConnectivityPlaybarPresenter_Factory.get calls the same static setters right after
 * constructing a presenter, so both paths fill the same three fields in the same order.
 */
package com.global.guacamole.playback;

import com.global.core.injection.SchedulersProvider;
import com.global.guacamole.network.rx2.IConnectivityObservable;
import com.global.guacamole.playback.service.IStreamObservable;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectivityPlaybarPresenter_MembersInjector 
    implements MembersInjector<ConnectivityPlaybarPresenter> {
  private final Provider<IConnectivityObservable> mConnectivityObservableProvider;

  private final Provider<IStreamObservable> mStreamObservableProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public ConnectivityPlaybarPresenter_MembersInjector(
      final Provider<IConnectivityObservable> mConnectivityObservableProvider,
      final Provider<IStreamObservable> mStreamObservableProvider,
      final Provider<SchedulersProvider> schedulersProvider
  ) {
    this.mConnectivityObservableProvider = mConnectivityObservableProvider;
    this.mStreamObservableProvider = mStreamObservableProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<ConnectivityPlaybarPresenter> create(
      final Provider<IConnectivityObservable> mConnectivityObservableProvider,
      final Provider<IStreamObservable> mStreamObservableProvider,
      final Provider<SchedulersProvider> schedulersProvider
  ) {
    return new ConnectivityPlaybarPresenter_MembersInjector(mConnectivityObservableProvider, mStreamObservableProvider, schedulersProvider);
  }

  /**
   * Use this for a presenter built elsewhere. Calling it again replaces all three fields with
   * fresh values from the providers.
   */
  @Override
  public void injectMembers(final ConnectivityPlaybarPresenter instance) {
    injectMConnectivityObservable(instance, mConnectivityObservableProvider.get());
    injectMStreamObservable(instance, mStreamObservableProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
  }

  /**
   * Each setter is a plain field write with no null check, so a null argument leaves the field
   * null. The presenter's fields must stay visible to this package for these writes to compile.
   */
  public static void injectMConnectivityObservable(
      final ConnectivityPlaybarPresenter instance, 
      final IConnectivityObservable mConnectivityObservable
  ) {
    instance.mConnectivityObservable = mConnectivityObservable;
  }

  public static void injectMStreamObservable(
      final ConnectivityPlaybarPresenter instance, 
      final IStreamObservable mStreamObservable
  ) {
    instance.mStreamObservable = mStreamObservable;
  }

  public static void injectSchedulersProvider(
      final ConnectivityPlaybarPresenter instance, 
      final SchedulersProvider schedulersProvider
  ) {
    instance.schedulersProvider = schedulersProvider;
  }
}
