/*
 * Bridges database objects owned by Koin into the Dagger graph. Each provides method looks up the
 * instance registered in Koin's global container for the requested class. The Singleton scope
 * makes Dagger keep the first result per component, so Koin is asked at most once per type within
 * that component. Koin must have been started, with a definition for each class, before any of
 * these is first requested; otherwise the lookup throws.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.db.CatchupEpisodesDao;
import com.global.db.CatchupShowsDao;
import com.global.db.GlobalPlayerDb;
import com.global.db.MyLibraryDao;
import com.global.db.RadioEpisodeDownloadDao;
import com.global.db.RadioEpisodePositionsDao;
import com.global.db.RadioShowSubscriptionsDao;
import com.global.db.RevisionsDao;

import dagger.Provides;

import javax.inject.Singleton;

import org.koin.java.KoinJavaComponent;

@dagger.Module
public class DbModule {

  @Provides
  @Singleton
  GlobalPlayerDb provideGlobalPlayerDb() {
    // The database object itself comes from Koin, so Dagger consumers and Koin consumers can end
    // up holding the same instance.
    return KoinJavaComponent.get(GlobalPlayerDb.class);
  }

  @Provides
  @Singleton
  RadioShowSubscriptionsDao provideRadioShowSubscriptionsDao() {
    // Retrieved from Koin rather than derived from the database object above, so the two are
    // connected only through Koin's own definitions.
    return KoinJavaComponent.get(RadioShowSubscriptionsDao.class);
  }

  @Provides
  @Singleton
  RadioEpisodeDownloadDao provideRadioEpisodeDownloadDao() {
    return KoinJavaComponent.get(RadioEpisodeDownloadDao.class);
  }

  @Provides
  @Singleton
  MyLibraryDao provideMyLibraryDao() {
    return KoinJavaComponent.get(MyLibraryDao.class);
  }

  @Provides
  @Singleton
  RadioEpisodePositionsDao provideRadioEpisodePositionsDao() {
    return KoinJavaComponent.get(RadioEpisodePositionsDao.class);
  }

  @Provides
  @Singleton
  RevisionsDao provideRevisionsDao() {
    return KoinJavaComponent.get(RevisionsDao.class);
  }

  @Provides
  @Singleton
  CatchupShowsDao provideCatchupShowsDao() {
    return KoinJavaComponent.get(CatchupShowsDao.class);
  }

  @Provides
  @Singleton
  CatchupEpisodesDao provideCatchupEpisodesDao() {
    // Like the other methods, this performs no construction and depends entirely on Koin's
    // registration for this class.
    return KoinJavaComponent.get(CatchupEpisodesDao.class);
  }
}
