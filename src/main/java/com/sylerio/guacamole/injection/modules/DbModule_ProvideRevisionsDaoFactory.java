/*
 * Supplies the revisions DAO by calling the module, which looks it up in Koin.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.db.RevisionsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DbModule_ProvideRevisionsDaoFactory implements Factory<RevisionsDao> {
  private final DbModule module;

  public DbModule_ProvideRevisionsDaoFactory(DbModule module) {
    this.module = module;
  }

  @Override
  public RevisionsDao get() {
    // No instance is cached here; the Singleton scope is honoured by a wrapper around this
    // factory.
    return provideRevisionsDao(module);
  }

  public static DbModule_ProvideRevisionsDaoFactory create(DbModule module) {
    return new DbModule_ProvideRevisionsDaoFactory(module);
  }

  public static RevisionsDao provideRevisionsDao(DbModule instance) {
    // Refuses a null DAO by throwing a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRevisionsDao());
  }
}
