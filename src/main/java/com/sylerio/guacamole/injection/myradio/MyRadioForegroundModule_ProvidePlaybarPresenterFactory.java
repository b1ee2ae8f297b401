/*
 * Supplies the IPresenter<IPlaybarView> binding by pulling a MyRadioPlaybarPresenter from its
 * provider and handing it to MyRadioForegroundModule.providePlaybarPresenter, which returns it
 * typed as the interface. The constructor and create() only store the module and provider. All
 * work happens on each get() call, and nothing is cached here.
 */
package com.sylerio.guacamole.injection.myradio;

import com.global.guacamole.mvp.IPresenter;
import com.global.guacamole.playback.playbar.view.IPlaybarView;
import com.global.myradio.presenters.MyRadioPlaybarPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyRadioForegroundModule_ProvidePlaybarPresenterFactory implements Factory<IPresenter<IPlaybarView>> {
  private final MyRadioForegroundModule module;

  private final Provider<MyRadioPlaybarPresenter> playbarPresenterProvider;

  public MyRadioForegroundModule_ProvidePlaybarPresenterFactory(MyRadioForegroundModule module,
      Provider<MyRadioPlaybarPresenter> playbarPresenterProvider) {
    this.module = module;
    this.playbarPresenterProvider = playbarPresenterProvider;
  }

  @Override
  public IPresenter<IPlaybarView> get() {
    // The presenter provider is asked again on every call; whether that yields a new presenter
    // depends on that provider.
    return providePlaybarPresenter(module, playbarPresenterProvider.get());
  }

  public static MyRadioForegroundModule_ProvidePlaybarPresenterFactory create(
      MyRadioForegroundModule module, Provider<MyRadioPlaybarPresenter> playbarPresenterProvider) {
    return new MyRadioForegroundModule_ProvidePlaybarPresenterFactory(module, playbarPresenterProvider);
  }

  public static IPresenter<IPlaybarView> providePlaybarPresenter(MyRadioForegroundModule instance,
      MyRadioPlaybarPresenter playbarPresenter) {
    // Fails with a NullPointerException if the module method returns null instead of passing null
    // on to the injection site.
    return Preconditions.checkNotNullFromProvides(instance.providePlaybarPresenter(playbarPresenter));
  }
}
