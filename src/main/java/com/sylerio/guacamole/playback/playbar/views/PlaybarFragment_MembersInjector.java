/*
 * Fills the five injected fields of PlaybarFragment from providers. The constructor, or create,
 * captures one provider per field; injectMembers calls get() on each in turn and assigns the
 * result, while the static inject methods set a single field directly. Direct assignment works
 * because the fragment's fields are package-private and both classes share a package.
 */
package com.sylerio.guacamole.playback.playbar.views;

import com.global.corecontracts.configuration.IFeaturesConfigModel;
import com.global.guacamole.mvp.IPresenter;
import com.global.guacamole.playback.ConnectivityPlaybarPresenter;
import com.global.guacamole.playback.playbar.view.IPlaybarView;
import com.global.playbar.PlaybarIntentResolver;
import com.global.user.models.ISignInUserModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlaybarFragment_MembersInjector implements MembersInjector<PlaybarFragment> {
  /**
   * Providers are queried again on every injectMembers call, so whether a fragment receives a
   * fresh or a shared object depends on how each provider is bound.
   */
  private final Provider<IPresenter<IPlaybarView>> mPresenterProvider;

  private final Provider<ConnectivityPlaybarPresenter> mConnectivityPlaybarPresenterProvider;

  private final Provider<ISignInUserModel> mSignInUserModelProvider;

  private final Provider<PlaybarIntentResolver> playbarIntentResolverProvider;

  private final Provider<IFeaturesConfigModel> featuresConfigModelProvider;

  public PlaybarFragment_MembersInjector(
      Provider<IPresenter<IPlaybarView>> mPresenterProvider,
      Provider<ConnectivityPlaybarPresenter> mConnectivityPlaybarPresenterProvider,
      Provider<ISignInUserModel> mSignInUserModelProvider,
      Provider<PlaybarIntentResolver> playbarIntentResolverProvider,
      Provider<IFeaturesConfigModel> featuresConfigModelProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mConnectivityPlaybarPresenterProvider = mConnectivityPlaybarPresenterProvider;
    this.mSignInUserModelProvider = mSignInUserModelProvider;
    this.playbarIntentResolverProvider = playbarIntentResolverProvider;
    this.featuresConfigModelProvider = featuresConfigModelProvider;
  }

  public static MembersInjector<PlaybarFragment> create(
      Provider<IPresenter<IPlaybarView>> mPresenterProvider,
      Provider<ConnectivityPlaybarPresenter> mConnectivityPlaybarPresenterProvider,
      Provider<ISignInUserModel> mSignInUserModelProvider,
      Provider<PlaybarIntentResolver> playbarIntentResolverProvider,
      Provider<IFeaturesConfigModel> featuresConfigModelProvider) {
    // Static factory equivalent to the constructor, taking the providers in the same order.
    return new PlaybarFragment_MembersInjector(mPresenterProvider, mConnectivityPlaybarPresenterProvider, mSignInUserModelProvider, playbarIntentResolverProvider, featuresConfigModelProvider);
  }

  @Override
  public void injectMembers(PlaybarFragment instance) {
    // Fields are set in declaration order, each from a single get() call.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMConnectivityPlaybarPresenter(instance, mConnectivityPlaybarPresenterProvider.get());
    injectMSignInUserModel(instance, mSignInUserModelProvider.get());
    injectPlaybarIntentResolver(instance, playbarIntentResolverProvider.get());
    injectFeaturesConfigModel(instance, featuresConfigModelProvider.get());
  }

  public static void injectMPresenter(PlaybarFragment instance,
      IPresenter<IPlaybarView> mPresenter) {
    // Plain assignment with no null check, so a later injection overwrites any earlier value.
    instance.mPresenter = mPresenter;
  }

  public static void injectMConnectivityPlaybarPresenter(PlaybarFragment instance,
      ConnectivityPlaybarPresenter mConnectivityPlaybarPresenter) {
    instance.mConnectivityPlaybarPresenter = mConnectivityPlaybarPresenter;
  }

  public static void injectMSignInUserModel(PlaybarFragment instance,
      ISignInUserModel mSignInUserModel) {
    instance.mSignInUserModel = mSignInUserModel;
  }

  public static void injectPlaybarIntentResolver(PlaybarFragment instance,
      PlaybarIntentResolver playbarIntentResolver) {
    instance.playbarIntentResolver = playbarIntentResolver;
  }

  public static void injectFeaturesConfigModel(PlaybarFragment instance,
      IFeaturesConfigModel featuresConfigModel) {
    instance.featuresConfigModel = featuresConfigModel;
  }
}
