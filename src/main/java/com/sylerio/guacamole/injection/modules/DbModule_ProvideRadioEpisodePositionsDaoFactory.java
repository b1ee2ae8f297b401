/*
 * Factory that supplies RadioEpisodePositionsDao by delegating to DbModule. The module passed to
 * create is kept, and every get calls the module again with no caching.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.db.RadioEpisodePositionsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DbModule_ProvideRadioEpisodePositionsDaoFactory implements Factory<RadioEpisodePositionsDao> {
  private final DbModule module;

  public DbModule_ProvideRadioEpisodePositionsDaoFactory(DbModule module) {
    this.module = module;
  }

  @Override
  public RadioEpisodePositionsDao get() {
    return provideRadioEpisodePositionsDao(module);
  }

  public static DbModule_ProvideRadioEpisodePositionsDaoFactory create(DbModule module) {
    return new DbModule_ProvideRadioEpisodePositionsDaoFactory(module);
  }

  public static RadioEpisodePositionsDao provideRadioEpisodePositionsDao(DbModule instance) {
    // A null DAO is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRadioEpisodePositionsDao());
  }
}
