/*
 * Builds DownloadsModel objects for Dagger from seven providers. get() pulls six dependencies for
 * the constructor, then sets the analytics field through DownloadsModel_MembersInjector. As a
 * result, the analytics object is absent while the constructor runs and present once get()
 * returns. create only wraps the providers into a factory, while newInstance bypasses both the
 * providers and the field injection.
 */
package com.sylerio.guacamole.mydownloads.models;

import com.global.db.CatchupEpisodesDao;
import com.global.db.CatchupShowsDao;
import com.global.db.MyLibraryDao;
import com.global.db.RadioEpisodeDownloadDao;
import com.sylerio.guacamole.analytics.DownloadsAnalytics;
import com.sylerio.guacamole.notification.NotificationStateManager;
import com.sylerio.guacamole.storage.StorageModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadsModel_Factory implements Factory<DownloadsModel> {
  private final Provider<StorageModel> storageModelProvider;

  private final Provider<RadioEpisodeDownloadDao> radioEpisodeDownloadDaoProvider;

  private final Provider<CatchupShowsDao> catchupShowsDaoProvider;

  private final Provider<CatchupEpisodesDao> catchupEpisodesDaoProvider;

  private final Provider<MyLibraryDao> myLibraryDaoProvider;

  private final Provider<NotificationStateManager> notificationHelperProvider;

  private final Provider<DownloadsAnalytics> downloadsAnalyticsProvider;

  public DownloadsModel_Factory(Provider<StorageModel> storageModelProvider,
      Provider<RadioEpisodeDownloadDao> radioEpisodeDownloadDaoProvider,
      Provider<CatchupShowsDao> catchupShowsDaoProvider,
      Provider<CatchupEpisodesDao> catchupEpisodesDaoProvider,
      Provider<MyLibraryDao> myLibraryDaoProvider,
      Provider<NotificationStateManager> notificationHelperProvider,
      Provider<DownloadsAnalytics> downloadsAnalyticsProvider) {
    this.storageModelProvider = storageModelProvider;
    this.radioEpisodeDownloadDaoProvider = radioEpisodeDownloadDaoProvider;
    this.catchupShowsDaoProvider = catchupShowsDaoProvider;
    this.catchupEpisodesDaoProvider = catchupEpisodesDaoProvider;
    this.myLibraryDaoProvider = myLibraryDaoProvider;
    this.notificationHelperProvider = notificationHelperProvider;
    this.downloadsAnalyticsProvider = downloadsAnalyticsProvider;
  }

  @Override
  public DownloadsModel get() {
    // Each call to get asks every provider anew, so whether two models share a DAO depends on how
    // those providers are scoped, not on this factory.
    DownloadsModel instance = newInstance(storageModelProvider.get(), radioEpisodeDownloadDaoProvider.get(), catchupShowsDaoProvider.get(), catchupEpisodesDaoProvider.get(), myLibraryDaoProvider.get(), notificationHelperProvider.get());
    // Field injection follows construction, so code inside the DownloadsModel constructor cannot
    // rely on downloadsAnalytics having been set by this factory.
    DownloadsModel_MembersInjector.injectDownloadsAnalytics(instance, downloadsAnalyticsProvider.get());
    return instance;
  }

  /**
   * Stores the providers without calling any of them, so no dependency is created until get runs.
   */
  public static DownloadsModel_Factory create(Provider<StorageModel> storageModelProvider,
      Provider<RadioEpisodeDownloadDao> radioEpisodeDownloadDaoProvider,
      Provider<CatchupShowsDao> catchupShowsDaoProvider,
      Provider<CatchupEpisodesDao> catchupEpisodesDaoProvider,
      Provider<MyLibraryDao> myLibraryDaoProvider,
      Provider<NotificationStateManager> notificationHelperProvider,
      Provider<DownloadsAnalytics> downloadsAnalyticsProvider) {
    return new DownloadsModel_Factory(storageModelProvider, radioEpisodeDownloadDaoProvider, catchupShowsDaoProvider, catchupEpisodesDaoProvider, myLibraryDaoProvider, notificationHelperProvider, downloadsAnalyticsProvider);
  }

  /**
   * Builds a model without the analytics field; a caller using this directly must set
   * downloadsAnalytics itself, for example with
   * DownloadsModel_MembersInjector.injectDownloadsAnalytics.
   */
  public static DownloadsModel newInstance(StorageModel storageModel,
      RadioEpisodeDownloadDao radioEpisodeDownloadDao, CatchupShowsDao catchupShowsDao,
      CatchupEpisodesDao catchupEpisodesDao, MyLibraryDao myLibraryDao,
      NotificationStateManager notificationHelper) {
    return new DownloadsModel(storageModel, radioEpisodeDownloadDao, catchupShowsDao, catchupEpisodesDao, myLibraryDao, notificationHelper);
  }
}
