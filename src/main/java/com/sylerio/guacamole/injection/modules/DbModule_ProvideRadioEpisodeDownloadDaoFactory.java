/*
 * Supplies the radio episode download DAO by calling the module's provides method, which retrieves
 * it from Koin.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.db.RadioEpisodeDownloadDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DbModule_ProvideRadioEpisodeDownloadDaoFactory implements Factory<RadioEpisodeDownloadDao> {
  private final DbModule module;

  public DbModule_ProvideRadioEpisodeDownloadDaoFactory(DbModule module) {
    this.module = module;
  }

  @Override
  public RadioEpisodeDownloadDao get() {
    // The factory itself keeps nothing between calls, so the single shared instance depends on the
    // scoping applied around it.
    return provideRadioEpisodeDownloadDao(module);
  }

  public static DbModule_ProvideRadioEpisodeDownloadDaoFactory create(DbModule module) {
    return new DbModule_ProvideRadioEpisodeDownloadDaoFactory(module);
  }

  public static RadioEpisodeDownloadDao provideRadioEpisodeDownloadDao(DbModule instance) {
    // If Koin yields null, the check raises a NullPointerException instead of passing null to
    // consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideRadioEpisodeDownloadDao());
  }
}
