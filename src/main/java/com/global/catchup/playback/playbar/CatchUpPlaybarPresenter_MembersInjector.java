/*
 * Fills the four dependency fields of an existing CatchUpPlaybarPresenter: the stream observable,
 * the stream multiplexer, the stream progress observable and the playbar strategy. injectMembers
 * takes one value from each stored provider and hands it to the matching static setter.
 * CatchUpPlaybarPresenter_Factory also calls those same setters directly after it constructs a
 * presenter, so both paths assign the same fields in the same order. The setters write the
 * presenter's fields directly, so those fields must stay accessible from this package. Calling
 * injectMembers again replaces all four fields with whatever the providers return that time.
 */
package com.global.catchup.playback.playbar;

import com.global.guacamole.playback.IStreamProgressObservable;
import com.global.guacamole.playback.service.IStreamObservable;
import com.global.guacamole.playback.streams.IStreamMultiplexer;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CatchUpPlaybarPresenter_MembersInjector implements MembersInjector<CatchUpPlaybarPresenter> {
  private final Provider<IStreamObservable> mStreamObservableProvider;

  private final Provider<IStreamMultiplexer> mStreamMultiplexerProvider;

  private final Provider<IStreamProgressObservable> mStreamProgressObservableProvider;

  private final Provider<CatchUpPlaybarStrategy> mPlaybarStrategyProvider;

  public CatchUpPlaybarPresenter_MembersInjector(
      Provider<IStreamObservable> mStreamObservableProvider,
      Provider<IStreamMultiplexer> mStreamMultiplexerProvider,
      Provider<IStreamProgressObservable> mStreamProgressObservableProvider,
      Provider<CatchUpPlaybarStrategy> mPlaybarStrategyProvider) {
    this.mStreamObservableProvider = mStreamObservableProvider;
    this.mStreamMultiplexerProvider = mStreamMultiplexerProvider;
    this.mStreamProgressObservableProvider = mStreamProgressObservableProvider;
    this.mPlaybarStrategyProvider = mPlaybarStrategyProvider;
  }

  // Returns the injector typed as MembersInjector, so a caller holding it sees only injectMembers.
  // The static setters stay reachable through the class name.
  public static MembersInjector<CatchUpPlaybarPresenter> create(
      Provider<IStreamObservable> mStreamObservableProvider,
      Provider<IStreamMultiplexer> mStreamMultiplexerProvider,
      Provider<IStreamProgressObservable> mStreamProgressObservableProvider,
      Provider<CatchUpPlaybarStrategy> mPlaybarStrategyProvider) {
    return new CatchUpPlaybarPresenter_MembersInjector(mStreamObservableProvider, mStreamMultiplexerProvider, mStreamProgressObservableProvider, mPlaybarStrategyProvider);
  }

  @Override
  public void injectMembers(CatchUpPlaybarPresenter instance) {
    // Each provider is asked once per call. If one throws, the fields assigned before it stay set
    // and the later ones keep their previous values.
    injectMStreamObservable(instance, mStreamObservableProvider.get());
    injectMStreamMultiplexer(instance, mStreamMultiplexerProvider.get());
    injectMStreamProgressObservable(instance, mStreamProgressObservableProvider.get());
    injectMPlaybarStrategy(instance, mPlaybarStrategyProvider.get());
  }

  // A plain assignment with no check: a null argument leaves the field null, and the last call
  // wins.
  public static void injectMStreamObservable(CatchUpPlaybarPresenter instance,
      IStreamObservable mStreamObservable) {
    instance.mStreamObservable = mStreamObservable;
  }

  public static void injectMStreamMultiplexer(CatchUpPlaybarPresenter instance,
      IStreamMultiplexer mStreamMultiplexer) {
    instance.mStreamMultiplexer = mStreamMultiplexer;
  }

  public static void injectMStreamProgressObservable(CatchUpPlaybarPresenter instance,
      IStreamProgressObservable mStreamProgressObservable) {
    instance.mStreamProgressObservable = mStreamProgressObservable;
  }

  public static void injectMPlaybarStrategy(CatchUpPlaybarPresenter instance,
      CatchUpPlaybarStrategy mPlaybarStrategy) {
    // The strategy is stored as given. The strategy's own IStreamObservable comes from its
    // factory, separately from the observable stored in mStreamObservable.
    instance.mPlaybarStrategy = mPlaybarStrategy;
  }
}
