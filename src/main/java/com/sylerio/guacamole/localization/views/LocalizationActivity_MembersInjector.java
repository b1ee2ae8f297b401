/*
 * Fills LocalizationActivity's @Inject field. injectMembers takes a presenter from its provider
 * and writes it straight into mPresenter, which is why that field cannot be private.
 */
package com.sylerio.guacamole.localization.views;

import com.sylerio.guacamole.localization.presenters.LocalizationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalizationActivity_MembersInjector implements MembersInjector<LocalizationActivity> {
  private final Provider<LocalizationPresenter> mPresenterProvider;

  public LocalizationActivity_MembersInjector(Provider<LocalizationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LocalizationActivity> create(
      Provider<LocalizationPresenter> mPresenterProvider) {
    return new LocalizationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LocalizationActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(LocalizationActivity instance,
      LocalizationPresenter mPresenter) {
    // Plain field assignment: any presenter already set is replaced.
    instance.mPresenter = mPresenter;
  }
}
