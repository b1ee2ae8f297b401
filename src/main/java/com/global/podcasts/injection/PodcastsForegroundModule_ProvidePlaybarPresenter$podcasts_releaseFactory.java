/*
 * Exposes the podcast playbar presenter under the general IPresenter<IPlaybarView> type. get first
 * asks its provider for a PodcastsPlaybarPresenter, then passes that presenter to the foreground
 * module, which returns the value bound as the presenter. A null result is rejected, so code that
 * injects IPresenter<IPlaybarView> receives a non-null value from this module.
 */
package com.global.podcasts.injection;

import com.global.guacamole.mvp.IPresenter;
import com.global.guacamole.playback.playbar.view.IPlaybarView;
import com.global.podcasts.playback.playbar.PodcastsPlaybarPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PodcastsForegroundModule_ProvidePlaybarPresenter$podcasts_releaseFactory implements Factory<IPresenter<IPlaybarView>> {
  private final PodcastsForegroundModule module;

  /**
   * The presenter provider supplies a fully injected presenter, which the module then hands back
   * under the interface type.
   */
  private final Provider<PodcastsPlaybarPresenter> podcastsPlaybarPresenterProvider;

  public PodcastsForegroundModule_ProvidePlaybarPresenter$podcasts_releaseFactory(
      PodcastsForegroundModule module,
      Provider<PodcastsPlaybarPresenter> podcastsPlaybarPresenterProvider) {
    this.module = module;
    this.podcastsPlaybarPresenterProvider = podcastsPlaybarPresenterProvider;
  }

  @Override
  public IPresenter<IPlaybarView> get() {
    // The concrete presenter is resolved before the module is called, so the presenter's own
    // dependencies are built first.
    return providePlaybarPresenter$podcasts_release(module, podcastsPlaybarPresenterProvider.get());
  }

  public static PodcastsForegroundModule_ProvidePlaybarPresenter$podcasts_releaseFactory create(
      PodcastsForegroundModule module,
      Provider<PodcastsPlaybarPresenter> podcastsPlaybarPresenterProvider) {
    return new PodcastsForegroundModule_ProvidePlaybarPresenter$podcasts_releaseFactory(module, podcastsPlaybarPresenterProvider);
  }

  public static IPresenter<IPlaybarView> providePlaybarPresenter$podcasts_release(
      PodcastsForegroundModule instance, PodcastsPlaybarPresenter podcastsPlaybarPresenter) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePlaybarPresenter$podcasts_release(podcastsPlaybarPresenter));
  }
}
