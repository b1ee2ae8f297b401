/*
 * Supplies the database object by calling the module's provides method, which fetches it from
 * Koin.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.db.GlobalPlayerDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DbModule_ProvideGlobalPlayerDbFactory implements Factory<GlobalPlayerDb> {
  private final DbModule module;

  public DbModule_ProvideGlobalPlayerDbFactory(DbModule module) {
    this.module = module;
  }

  @Override
  public GlobalPlayerDb get() {
    // Repeated calls go back to the module, and the Singleton scope is enforced by a wrapper
    // around this factory.
    return provideGlobalPlayerDb(module);
  }

  public static DbModule_ProvideGlobalPlayerDbFactory create(DbModule module) {
    return new DbModule_ProvideGlobalPlayerDbFactory(module);
  }

  public static GlobalPlayerDb provideGlobalPlayerDb(DbModule instance) {
    // Throws a NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideGlobalPlayerDb());
  }
}
