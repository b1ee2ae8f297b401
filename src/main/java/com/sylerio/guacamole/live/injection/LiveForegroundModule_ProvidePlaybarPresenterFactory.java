/*
 * Supplies the IPresenter<IPlaybarView> binding for the live foreground by fetching a
 * LivePlaybarPresenter from its provider and returning it through
 * LiveForegroundModule.providePlaybarPresenter. It matches the My Radio playbar factory except for
 * the concrete presenter type. get() does the work, while the constructor and create() only store
 * references.
 */
package com.sylerio.guacamole.live.injection;

import com.global.guacamole.mvp.IPresenter;
import com.global.guacamole.playback.playbar.view.IPlaybarView;
import com.sylerio.guacamole.playback.live.presenters.LivePlaybarPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LiveForegroundModule_ProvidePlaybarPresenterFactory implements Factory<IPresenter<IPlaybarView>> {
  private final LiveForegroundModule module;

  private final Provider<LivePlaybarPresenter> livePlaybarPresenterProvider;

  public LiveForegroundModule_ProvidePlaybarPresenterFactory(LiveForegroundModule module,
      Provider<LivePlaybarPresenter> livePlaybarPresenterProvider) {
    this.module = module;
    this.livePlaybarPresenterProvider = livePlaybarPresenterProvider;
  }

  @Override
  public IPresenter<IPlaybarView> get() {
    // The presenter provider is consulted on every get(); this class caches nothing.
    return providePlaybarPresenter(module, livePlaybarPresenterProvider.get());
  }

  public static LiveForegroundModule_ProvidePlaybarPresenterFactory create(
      LiveForegroundModule module, Provider<LivePlaybarPresenter> livePlaybarPresenterProvider) {
    return new LiveForegroundModule_ProvidePlaybarPresenterFactory(module, livePlaybarPresenterProvider);
  }

  public static IPresenter<IPlaybarView> providePlaybarPresenter(LiveForegroundModule instance,
      LivePlaybarPresenter livePlaybarPresenter) {
    // checkNotNullFromProvides turns a null returned by the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePlaybarPresenter(livePlaybarPresenter));
  }
}
