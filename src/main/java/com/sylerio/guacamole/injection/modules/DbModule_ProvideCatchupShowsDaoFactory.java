/*
 * Supplies the catchup shows DAO by delegating to the module, which looks it up in Koin.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.db.CatchupShowsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DbModule_ProvideCatchupShowsDaoFactory implements Factory<CatchupShowsDao> {
  private final DbModule module;

  public DbModule_ProvideCatchupShowsDaoFactory(DbModule module) {
    this.module = module;
  }

  @Override
  public CatchupShowsDao get() {
    // Each call reaches the module again; the single instance promised by the scope comes from
    // wrapping outside this class.
    return provideCatchupShowsDao(module);
  }

  public static DbModule_ProvideCatchupShowsDaoFactory create(DbModule module) {
    return new DbModule_ProvideCatchupShowsDaoFactory(module);
  }

  public static CatchupShowsDao provideCatchupShowsDao(DbModule instance) {
    // Rejects a null DAO with a NullPointerException before it enters the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideCatchupShowsDao());
  }
}
