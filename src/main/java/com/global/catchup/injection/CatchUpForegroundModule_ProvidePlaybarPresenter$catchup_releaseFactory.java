/*
 * Binds the catch-up playbar presenter as IPresenter<IPlaybarView>: get() resolves a
 * CatchUpPlaybarPresenter from its provider, passes it to CatchUpForegroundModule, and null-checks
 * what the module returns. Consumers that ask for the generic presenter type receive whatever the
 * module makes of the concrete one.
 */
package com.global.catchup.injection;

import com.global.catchup.playback.playbar.CatchUpPlaybarPresenter;
import com.global.guacamole.mvp.IPresenter;
import com.global.guacamole.playback.playbar.view.IPlaybarView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CatchUpForegroundModule_ProvidePlaybarPresenter$catchup_releaseFactory implements Factory<IPresenter<IPlaybarView>> {
  private final CatchUpForegroundModule module;

  /**
   * Called once per get() and before the module method, so the presenter is always obtained, even
   * if the module then returns null and the call fails.
   */
  private final javax.inject.Provider<CatchUpPlaybarPresenter> catchUpPlaybarPresenterProvider;

  public CatchUpForegroundModule_ProvidePlaybarPresenter$catchup_releaseFactory(
      CatchUpForegroundModule module,
      javax.inject.Provider<CatchUpPlaybarPresenter> catchUpPlaybarPresenterProvider) {
    this.module = module;
    this.catchUpPlaybarPresenterProvider = catchUpPlaybarPresenterProvider;
  }

  @Override
  public IPresenter<IPlaybarView> get() {
    return providePlaybarPresenter$catchup_release(module, catchUpPlaybarPresenterProvider.get());
  }

  public static CatchUpForegroundModule_ProvidePlaybarPresenter$catchup_releaseFactory create(
      CatchUpForegroundModule module,
      javax.inject.Provider<CatchUpPlaybarPresenter> catchUpPlaybarPresenterProvider) {
    return new CatchUpForegroundModule_ProvidePlaybarPresenter$catchup_releaseFactory(module, catchUpPlaybarPresenterProvider);
  }

  /**
   * The return type is the interface, so callers see only IPresenter<IPlaybarView> and not
   * CatchUpPlaybarPresenter's own methods.
   */
  public static IPresenter<IPlaybarView> providePlaybarPresenter$catchup_release(
      CatchUpForegroundModule instance, CatchUpPlaybarPresenter catchUpPlaybarPresenter) {
    return Preconditions.checkNotNullFromProvides(instance.providePlaybarPresenter$catchup_release(catchUpPlaybarPresenter));
  }
}
