/*
 * Supplies the radio show subscriptions DAO by delegating to the module, which fetches it from
 * Koin.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.db.RadioShowSubscriptionsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DbModule_ProvideRadioShowSubscriptionsDaoFactory implements Factory<RadioShowSubscriptionsDao> {
  private final DbModule module;

  public DbModule_ProvideRadioShowSubscriptionsDaoFactory(DbModule module) {
    this.module = module;
  }

  @Override
  public RadioShowSubscriptionsDao get() {
    // Every call reaches the module again, so the one-instance guarantee comes from the scoping
    // wrapper, not from this factory.
    return provideRadioShowSubscriptionsDao(module);
  }

  public static DbModule_ProvideRadioShowSubscriptionsDaoFactory create(DbModule module) {
    return new DbModule_ProvideRadioShowSubscriptionsDaoFactory(module);
  }

  public static RadioShowSubscriptionsDao provideRadioShowSubscriptionsDao(DbModule instance) {
    // A null return from the module is turned into a NullPointerException before reaching any
    // consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideRadioShowSubscriptionsDao());
  }
}
