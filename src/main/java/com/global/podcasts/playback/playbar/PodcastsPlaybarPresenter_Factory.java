/*
 * Builds a PodcastsPlaybarPresenter through field injection rather than constructor arguments. get
 * creates a bare presenter with its no-argument constructor, then sets four fields through the
 * static methods of PodcastsPlaybarPresenter_MembersInjector: the stream observable, the stream
 * multiplexer, the progress observable and the ExtendedPlaybarStrategy. The four providers are
 * held for the factory's lifetime and are resolved again on each get.
 */
package com.global.podcasts.playback.playbar;

import com.global.guacamole.playback.IStreamProgressObservable;
import com.global.guacamole.playback.service.IStreamObservable;
import com.global.guacamole.playback.streams.IStreamMultiplexer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PodcastsPlaybarPresenter_Factory implements Factory<PodcastsPlaybarPresenter> {
  /**
   * Each of the four providers feeds one presenter field set in get.
   */
  private final Provider<IStreamObservable> mStreamObservableProvider;

  private final Provider<IStreamMultiplexer> mStreamMultiplexerProvider;

  private final Provider<IStreamProgressObservable> mStreamProgressObservableProvider;

  private final Provider<ExtendedPlaybarStrategy> mPlaybarStrategyProvider;

  public PodcastsPlaybarPresenter_Factory(
      Provider<IStreamObservable> mStreamObservableProvider,
      Provider<IStreamMultiplexer> mStreamMultiplexerProvider,
      Provider<IStreamProgressObservable> mStreamProgressObservableProvider,
      Provider<ExtendedPlaybarStrategy> mPlaybarStrategyProvider) {
    this.mStreamObservableProvider = mStreamObservableProvider;
    this.mStreamMultiplexerProvider = mStreamMultiplexerProvider;
    this.mStreamProgressObservableProvider = mStreamProgressObservableProvider;
    this.mPlaybarStrategyProvider = mPlaybarStrategyProvider;
  }

  @Override
  public PodcastsPlaybarPresenter get() {
    // The fields are still unset when the constructor runs, so the presenter's constructor cannot
    // use any of the four dependencies.
    PodcastsPlaybarPresenter instance = newInstance();
    // Fields are set in a fixed order: stream observable, multiplexer, progress observable, then
    // strategy. Each provider is resolved just before its field is assigned.
    PodcastsPlaybarPresenter_MembersInjector.injectMStreamObservable(instance, mStreamObservableProvider.get());
    PodcastsPlaybarPresenter_MembersInjector.injectMStreamMultiplexer(instance, mStreamMultiplexerProvider.get());
    PodcastsPlaybarPresenter_MembersInjector.injectMStreamProgressObservable(instance, mStreamProgressObservableProvider.get());
    // The strategy provider can build a new ExtendedPlaybarStrategy, which itself takes an
    // IStreamObservable from its own provider.
    PodcastsPlaybarPresenter_MembersInjector.injectMPlaybarStrategy(instance, mPlaybarStrategyProvider.get());
    return instance;
  }

  public static PodcastsPlaybarPresenter_Factory create(
      Provider<IStreamObservable> mStreamObservableProvider,
      Provider<IStreamMultiplexer> mStreamMultiplexerProvider,
      Provider<IStreamProgressObservable> mStreamProgressObservableProvider,
      Provider<ExtendedPlaybarStrategy> mPlaybarStrategyProvider) {
    return new PodcastsPlaybarPresenter_Factory(mStreamObservableProvider, mStreamMultiplexerProvider, mStreamProgressObservableProvider, mPlaybarStrategyProvider);
  }

  /**
   * Returns a presenter with no dependencies set; the caller has to inject the fields before using
   * it.
   */
  public static PodcastsPlaybarPresenter newInstance() {
    return new PodcastsPlaybarPresenter();
  }
}
