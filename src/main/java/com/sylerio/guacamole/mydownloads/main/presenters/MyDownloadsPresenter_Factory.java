/*
 * Builds a MyDownloadsPresenter for Dagger in two steps: newInstance calls the no-argument
 * constructor, then get writes six fields through the static setters of
 * MyDownloadsPresenter_MembersInjector, one value per stored Provider. create and the constructor
 * only keep the providers, so nothing is resolved until get runs. Every get call makes a new
 * presenter and asks each provider again, so whether presenters share collaborators rests on how
 * those providers are scoped.
 */
package com.sylerio.guacamole.mydownloads.main.presenters;

import com.global.catchup.api.ShowSubscriptionsModel;
import com.global.core.IForegroundAnalytics;
import com.global.core.injection.SchedulersProvider;
import com.global.core.view.refresh.RefreshHandlable;
import com.global.subsync.sync.SyncManager;
import com.global.user.models.ISignInUserModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyDownloadsPresenter_Factory implements Factory<MyDownloadsPresenter> {
  /**
   * Kept unresolved; get queries each provider once per call, in the same order as these fields
   * are declared.
   */
  private final Provider<ShowSubscriptionsModel> mShowSubscriptionsModelProvider;

  private final Provider<IForegroundAnalytics> mAnalyticsProvider;

  private final Provider<RefreshHandlable> refreshHandlableProvider;

  private final Provider<SyncManager> syncManagerProvider;

  private final Provider<SchedulersProvider> schedulersProviderProvider;

  private final Provider<ISignInUserModel> signInUserModelProvider;

  public MyDownloadsPresenter_Factory(
      Provider<ShowSubscriptionsModel> mShowSubscriptionsModelProvider,
      Provider<IForegroundAnalytics> mAnalyticsProvider,
      Provider<RefreshHandlable> refreshHandlableProvider,
      Provider<SyncManager> syncManagerProvider,
      Provider<SchedulersProvider> schedulersProviderProvider,
      Provider<ISignInUserModel> signInUserModelProvider) {
    this.mShowSubscriptionsModelProvider = mShowSubscriptionsModelProvider;
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.refreshHandlableProvider = refreshHandlableProvider;
    this.syncManagerProvider = syncManagerProvider;
    this.schedulersProviderProvider = schedulersProviderProvider;
    this.signInUserModelProvider = signInUserModelProvider;
  }

  @Override
  public MyDownloadsPresenter get() {
    // The presenter exists before any field is set, so its constructor runs with all six injected
    // fields still unset.
    MyDownloadsPresenter instance = newInstance();
    // Setting follows the same order as the member injector's injectMembers; a provider that
    // throws leaves the fields after it unset and returns no presenter.
    MyDownloadsPresenter_MembersInjector.injectMShowSubscriptionsModel(instance, mShowSubscriptionsModelProvider.get());
    MyDownloadsPresenter_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    MyDownloadsPresenter_MembersInjector.injectRefreshHandlable(instance, refreshHandlableProvider.get());
    MyDownloadsPresenter_MembersInjector.injectSyncManager(instance, syncManagerProvider.get());
    MyDownloadsPresenter_MembersInjector.injectSchedulersProvider(instance, schedulersProviderProvider.get());
    MyDownloadsPresenter_MembersInjector.injectSignInUserModel(instance, signInUserModelProvider.get());
    return instance;
  }

  /**
   * Equivalent to the constructor and adds no caching, so each call makes a separate factory.
   */
  public static MyDownloadsPresenter_Factory create(
      Provider<ShowSubscriptionsModel> mShowSubscriptionsModelProvider,
      Provider<IForegroundAnalytics> mAnalyticsProvider,
      Provider<RefreshHandlable> refreshHandlableProvider,
      Provider<SyncManager> syncManagerProvider,
      Provider<SchedulersProvider> schedulersProviderProvider,
      Provider<ISignInUserModel> signInUserModelProvider) {
    return new MyDownloadsPresenter_Factory(mShowSubscriptionsModelProvider, mAnalyticsProvider, refreshHandlableProvider, syncManagerProvider, schedulersProviderProvider, signInUserModelProvider);
  }

  public static MyDownloadsPresenter newInstance() {
    return new MyDownloadsPresenter();
  }
}
