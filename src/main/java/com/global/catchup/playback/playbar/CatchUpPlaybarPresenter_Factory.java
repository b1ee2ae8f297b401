/*
 * Builds CatchUpPlaybarPresenter objects for Dagger. The presenter is created with its no-argument
 * constructor, and its four stream and strategy fields are then filled by calling the static
 * setters of CatchUpPlaybarPresenter_MembersInjector. Each get() call asks every stored provider
 * for a value, so whether the presenters share dependencies or get fresh ones depends on the
 * providers passed to create. newInstance gives a bare presenter that nothing here populates.
 */
package com.global.catchup.playback.playbar;

import com.global.guacamole.playback.IStreamProgressObservable;
import com.global.guacamole.playback.service.IStreamObservable;
import com.global.guacamole.playback.streams.IStreamMultiplexer;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CatchUpPlaybarPresenter_Factory implements Factory<CatchUpPlaybarPresenter> {
  private final Provider<IStreamObservable> mStreamObservableProvider;

  private final Provider<IStreamMultiplexer> mStreamMultiplexerProvider;

  private final Provider<IStreamProgressObservable> mStreamProgressObservableProvider;

  private final Provider<CatchUpPlaybarStrategy> mPlaybarStrategyProvider;

  public CatchUpPlaybarPresenter_Factory(Provider<IStreamObservable> mStreamObservableProvider,
      Provider<IStreamMultiplexer> mStreamMultiplexerProvider,
      Provider<IStreamProgressObservable> mStreamProgressObservableProvider,
      Provider<CatchUpPlaybarStrategy> mPlaybarStrategyProvider) {
    this.mStreamObservableProvider = mStreamObservableProvider;
    this.mStreamMultiplexerProvider = mStreamMultiplexerProvider;
    this.mStreamProgressObservableProvider = mStreamProgressObservableProvider;
    this.mPlaybarStrategyProvider = mPlaybarStrategyProvider;
  }

  @Override
  public CatchUpPlaybarPresenter get() {
    // The presenter is built first and only then populated, because its dependencies arrive
    // through fields rather than the constructor. The constructor therefore cannot use any of the
    // four values, which are assigned afterward in constructor-parameter order.
    CatchUpPlaybarPresenter instance = newInstance();
    CatchUpPlaybarPresenter_MembersInjector.injectMStreamObservable(instance, mStreamObservableProvider.get());
    CatchUpPlaybarPresenter_MembersInjector.injectMStreamMultiplexer(instance, mStreamMultiplexerProvider.get());
    CatchUpPlaybarPresenter_MembersInjector.injectMStreamProgressObservable(instance, mStreamProgressObservableProvider.get());
    CatchUpPlaybarPresenter_MembersInjector.injectMPlaybarStrategy(instance, mPlaybarStrategyProvider.get());
    return instance;
  }

  // Every one of the four Provider type arguments differs, so passing a pair in the wrong order
  // fails to compile rather than wiring the wrong dependency.
  public static CatchUpPlaybarPresenter_Factory create(
      Provider<IStreamObservable> mStreamObservableProvider,
      Provider<IStreamMultiplexer> mStreamMultiplexerProvider,
      Provider<IStreamProgressObservable> mStreamProgressObservableProvider,
      Provider<CatchUpPlaybarStrategy> mPlaybarStrategyProvider) {
    return new CatchUpPlaybarPresenter_Factory(mStreamObservableProvider, mStreamMultiplexerProvider, mStreamProgressObservableProvider, mPlaybarStrategyProvider);
  }

  // Nothing here sets the four injected fields, so a caller using this directly must supply them,
  // for example through the members injector, before the presenter is used.
  public static CatchUpPlaybarPresenter newInstance() {
    return new CatchUpPlaybarPresenter();
  }
}
