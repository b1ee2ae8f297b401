/*
 * Dagger members injector that fills the mPresenter field of CarModeFragment: injectMembers takes
 * a presenter from the provider on each call and passes it to the static injectMPresenter, which
 * writes the field.
 */
package com.sylerio.guacamole.carmode.main.views;

import com.sylerio.guacamole.carmode.main.presenters.CarModePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarModeFragment_MembersInjector implements MembersInjector<CarModeFragment> {
  private final Provider<CarModePresenter> mPresenterProvider;

  public CarModeFragment_MembersInjector(Provider<CarModePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CarModeFragment> create(
      Provider<CarModePresenter> mPresenterProvider) {
    return new CarModeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CarModeFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(CarModeFragment instance, CarModePresenter mPresenter) {
    // This writes the field directly, so mPresenter must not be private and must be reachable from
    // this package.
    instance.mPresenter = mPresenter;
  }
}
