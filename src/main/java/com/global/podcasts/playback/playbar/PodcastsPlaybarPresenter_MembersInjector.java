/*
 * Sets the four dependency fields of an already constructed PodcastsPlaybarPresenter.
 * injectMembers resolves each provider and assigns its field in a fixed order, while the four
 * static inject methods perform single assignments and are also called directly by
 * PodcastsPlaybarPresenter_Factory. The fields are assigned directly, so they must stay visible to
 * this package; making one private would break these assignments.
 */
package com.global.podcasts.playback.playbar;

import com.global.guacamole.playback.IStreamProgressObservable;
import com.global.guacamole.playback.service.IStreamObservable;
import com.global.guacamole.playback.streams.IStreamMultiplexer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PodcastsPlaybarPresenter_MembersInjector implements MembersInjector<PodcastsPlaybarPresenter> {
  /**
   * Providers are stored at construction and resolved again on each injectMembers call.
   */
  private final Provider<IStreamObservable> mStreamObservableProvider;

  private final Provider<IStreamMultiplexer> mStreamMultiplexerProvider;

  private final Provider<IStreamProgressObservable> mStreamProgressObservableProvider;

  private final Provider<ExtendedPlaybarStrategy> mPlaybarStrategyProvider;

  public PodcastsPlaybarPresenter_MembersInjector(
      Provider<IStreamObservable> mStreamObservableProvider,
      Provider<IStreamMultiplexer> mStreamMultiplexerProvider,
      Provider<IStreamProgressObservable> mStreamProgressObservableProvider,
      Provider<ExtendedPlaybarStrategy> mPlaybarStrategyProvider) {
    this.mStreamObservableProvider = mStreamObservableProvider;
    this.mStreamMultiplexerProvider = mStreamMultiplexerProvider;
    this.mStreamProgressObservableProvider = mStreamProgressObservableProvider;
    this.mPlaybarStrategyProvider = mPlaybarStrategyProvider;
  }

  /**
   * Returns the interface type, so callers see only injectMembers, while the static setters stay
   * available by class name.
   */
  public static MembersInjector<PodcastsPlaybarPresenter> create(
      Provider<IStreamObservable> mStreamObservableProvider,
      Provider<IStreamMultiplexer> mStreamMultiplexerProvider,
      Provider<IStreamProgressObservable> mStreamProgressObservableProvider,
      Provider<ExtendedPlaybarStrategy> mPlaybarStrategyProvider) {
    return new PodcastsPlaybarPresenter_MembersInjector(mStreamObservableProvider, mStreamMultiplexerProvider, mStreamProgressObservableProvider, mPlaybarStrategyProvider);
  }

  @Override
  public void injectMembers(PodcastsPlaybarPresenter instance) {
    // The order matches PodcastsPlaybarPresenter_Factory.get: stream observable, multiplexer,
    // progress observable, strategy.
    injectMStreamObservable(instance, mStreamObservableProvider.get());
    injectMStreamMultiplexer(instance, mStreamMultiplexerProvider.get());
    injectMStreamProgressObservable(instance, mStreamProgressObservableProvider.get());
    injectMPlaybarStrategy(instance, mPlaybarStrategyProvider.get());
  }

  public static void injectMStreamObservable(PodcastsPlaybarPresenter instance,
      IStreamObservable mStreamObservable) {
    // A plain field write with no other effect: the presenter is not notified, so any setup that
    // depends on this field has to happen after injection.
    instance.mStreamObservable = mStreamObservable;
  }

  public static void injectMStreamMultiplexer(PodcastsPlaybarPresenter instance,
      IStreamMultiplexer mStreamMultiplexer) {
    // Sets the multiplexer field as given, replacing any earlier value.
    instance.mStreamMultiplexer = mStreamMultiplexer;
  }

  public static void injectMStreamProgressObservable(PodcastsPlaybarPresenter instance,
      IStreamProgressObservable mStreamProgressObservable) {
    // Sets the progress observable field as given, replacing any earlier value.
    instance.mStreamProgressObservable = mStreamProgressObservable;
  }

  public static void injectMPlaybarStrategy(PodcastsPlaybarPresenter instance,
      ExtendedPlaybarStrategy mPlaybarStrategy) {
    // Sets the playbar strategy field as given, replacing any earlier value.
    instance.mPlaybarStrategy = mPlaybarStrategy;
  }
}
