/*
 * Builds a ConnectivityPlaybarPresenter for Dagger in two steps: it calls the no-argument
 * constructor, then assigns the three dependencies through the static setters of
 * ConnectivityPlaybarPresenter_MembersInjector. The providers are stored once, when the factory is
 * created, and each is asked for a value on every get(), so each presenter receives whatever the
 * providers yield at that moment.
 */
package com.global.guacamole.playback;

import com.global.core.injection.SchedulersProvider;
import com.global.guacamole.network.rx2.IConnectivityObservable;
import com.global.guacamole.playback.service.IStreamObservable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectivityPlaybarPresenter_Factory
    implements Factory<ConnectivityPlaybarPresenter> {
  private final Provider<IConnectivityObservable> mConnectivityObservableProvider;

  private final Provider<IStreamObservable> mStreamObservableProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public ConnectivityPlaybarPresenter_Factory(
      final Provider<IConnectivityObservable> mConnectivityObservableProvider,
      final Provider<IStreamObservable> mStreamObservableProvider,
      final Provider<SchedulersProvider> schedulersProvider
  ) {
    this.mConnectivityObservableProvider = mConnectivityObservableProvider;
    this.mStreamObservableProvider = mStreamObservableProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ConnectivityPlaybarPresenter get() {
    // The presenter is constructed empty. Its connectivity, stream and scheduler fields stay unset
    // until the three inject calls below run, so nothing in its constructor can rely on them.
    ConnectivityPlaybarPresenter instance = newInstance();
    ConnectivityPlaybarPresenter_MembersInjector.injectMConnectivityObservable(instance, mConnectivityObservableProvider.get());
    ConnectivityPlaybarPresenter_MembersInjector.injectMStreamObservable(instance, mStreamObservableProvider.get());
    ConnectivityPlaybarPresenter_MembersInjector.injectSchedulersProvider(instance, schedulersProvider.get());
    return instance;
  }

  public static ConnectivityPlaybarPresenter_Factory create(
      final Provider<IConnectivityObservable> mConnectivityObservableProvider,
      final Provider<IStreamObservable> mStreamObservableProvider,
      final Provider<SchedulersProvider> schedulersProvider
  ) {
    return new ConnectivityPlaybarPresenter_Factory(mConnectivityObservableProvider, mStreamObservableProvider, schedulersProvider);
  }

  /**
   * No field injection happens here, so a presenter made this way has its dependencies unset until
   * a caller injects them.
   */
  public static ConnectivityPlaybarPresenter newInstance() {
    return new ConnectivityPlaybarPresenter();
  }
}
