/*
 * Supplies the library DAO by delegating to the module, which looks it up in Koin.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.db.MyLibraryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DbModule_ProvideMyLibraryDaoFactory implements Factory<MyLibraryDao> {
  private final DbModule module;

  public DbModule_ProvideMyLibraryDaoFactory(DbModule module) {
    this.module = module;
  }

  @Override
  public MyLibraryDao get() {
    // Does not store the DAO; one instance per component relies on the scoping wrapper outside
    // this class.
    return provideMyLibraryDao(module);
  }

  public static DbModule_ProvideMyLibraryDaoFactory create(DbModule module) {
    return new DbModule_ProvideMyLibraryDaoFactory(module);
  }

  public static MyLibraryDao provideMyLibraryDao(DbModule instance) {
    // A null DAO from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideMyLibraryDao());
  }
}
