/*
 * Writes six collaborators into a MyDownloadsPresenter that already exists. injectMembers resolves
 * each stored Provider once and hands the value to a matching static setter, and
 * MyDownloadsPresenter_Factory calls the same setters directly after building a presenter, so both
 * routes fill the fields in one order. The setters assign the presenter's fields directly, which
 * needs those fields visible within this package.
 */
package com.sylerio.guacamole.mydownloads.main.presenters;

import com.global.catchup.api.ShowSubscriptionsModel;
import com.global.core.IForegroundAnalytics;
import com.global.core.injection.SchedulersProvider;
import com.global.core.view.refresh.RefreshHandlable;
import com.global.subsync.sync.SyncManager;
import com.global.user.models.ISignInUserModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyDownloadsPresenter_MembersInjector implements MembersInjector<MyDownloadsPresenter> {
  /**
   * Kept unresolved; each injectMembers call asks every provider anew, so two injected presenters
   * share values only if the providers return shared ones.
   */
  private final Provider<ShowSubscriptionsModel> mShowSubscriptionsModelProvider;

  private final Provider<IForegroundAnalytics> mAnalyticsProvider;

  private final Provider<RefreshHandlable> refreshHandlableProvider;

  private final Provider<SyncManager> syncManagerProvider;

  private final Provider<SchedulersProvider> schedulersProviderProvider;

  private final Provider<ISignInUserModel> signInUserModelProvider;

  /**
   * Only stores the six providers; none is called here.
   */
  public MyDownloadsPresenter_MembersInjector(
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

  /**
   * Equivalent to the constructor; each call returns a new injector over the given providers.
   */
  public static MembersInjector<MyDownloadsPresenter> create(
      Provider<ShowSubscriptionsModel> mShowSubscriptionsModelProvider,
      Provider<IForegroundAnalytics> mAnalyticsProvider,
      Provider<RefreshHandlable> refreshHandlableProvider,
      Provider<SyncManager> syncManagerProvider,
      Provider<SchedulersProvider> schedulersProviderProvider,
      Provider<ISignInUserModel> signInUserModelProvider) {
    return new MyDownloadsPresenter_MembersInjector(mShowSubscriptionsModelProvider, mAnalyticsProvider, refreshHandlableProvider, syncManagerProvider, schedulersProviderProvider, signInUserModelProvider);
  }

  @Override
  public void injectMembers(MyDownloadsPresenter instance) {
    // Providers are queried in this fixed order; if one throws, the fields after it keep whatever
    // they held before.
    injectMShowSubscriptionsModel(instance, mShowSubscriptionsModelProvider.get());
    injectMAnalytics(instance, mAnalyticsProvider.get());
    injectRefreshHandlable(instance, refreshHandlableProvider.get());
    injectSyncManager(instance, syncManagerProvider.get());
    injectSchedulersProvider(instance, schedulersProviderProvider.get());
    injectSignInUserModel(instance, signInUserModelProvider.get());
  }

  /**
   * Overwrites the field with the value exactly as given, with no null check, as do the five
   * setters below; the factory's get calls these too, so changing one changes both injection
   * routes.
   */
  public static void injectMShowSubscriptionsModel(MyDownloadsPresenter instance, ShowSubscriptionsModel mShowSubscriptionsModel) {
    instance.mShowSubscriptionsModel = mShowSubscriptionsModel;
  }

  public static void injectMAnalytics(MyDownloadsPresenter instance, IForegroundAnalytics mAnalytics) {
    instance.mAnalytics = mAnalytics;
  }

  public static void injectRefreshHandlable(MyDownloadsPresenter instance, RefreshHandlable refreshHandlable) {
    instance.refreshHandlable = refreshHandlable;
  }

  public static void injectSyncManager(MyDownloadsPresenter instance, SyncManager syncManager) {
    instance.syncManager = syncManager;
  }

  public static void injectSchedulersProvider(MyDownloadsPresenter instance, SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }

  public static void injectSignInUserModel(MyDownloadsPresenter instance, ISignInUserModel signInUserModel) {
    // Last field set, both here and in the factory's get.
    instance.signInUserModel = signInUserModel;
  }
}
