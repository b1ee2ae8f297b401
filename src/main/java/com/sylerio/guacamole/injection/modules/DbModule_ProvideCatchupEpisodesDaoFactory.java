/*
 * Supplies the catchup episodes DAO by calling the module's provides method, which retrieves it
 * from Koin.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.db.CatchupEpisodesDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DbModule_ProvideCatchupEpisodesDaoFactory implements Factory<CatchupEpisodesDao> {
  private final DbModule module;

  public DbModule_ProvideCatchupEpisodesDaoFactory(DbModule module) {
    this.module = module;
  }

  @Override
  public CatchupEpisodesDao get() {
    // No caching happens in this factory; the Singleton scope on the module method is applied by a
    // wrapper around it.
    return provideCatchupEpisodesDao(module);
  }

  public static DbModule_ProvideCatchupEpisodesDaoFactory create(DbModule module) {
    return new DbModule_ProvideCatchupEpisodesDaoFactory(module);
  }

  public static CatchupEpisodesDao provideCatchupEpisodesDao(DbModule instance) {
    // A null lookup result causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideCatchupEpisodesDao());
  }
}
