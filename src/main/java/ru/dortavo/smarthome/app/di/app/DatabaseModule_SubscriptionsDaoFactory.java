/*
 * Hands Dagger the SubscriptionsDao that DatabaseModule.subscriptionsDao produces from the
 * AppDatabase its provider returns, repeating both steps on every get call.
 */
package ru.dortavo.smarthome.app.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.database.AppDatabase;
import ru.dortavo.smarthome.core.database.subscription.SubscriptionsDao;

public final class DatabaseModule_SubscriptionsDaoFactory implements Factory<SubscriptionsDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_SubscriptionsDaoFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SubscriptionsDao get() {
    return subscriptionsDao(module, databaseProvider.get());
  }

  public static DatabaseModule_SubscriptionsDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_SubscriptionsDaoFactory(module, databaseProvider);
  }

  /**
   * Keeps the binding's non-null guarantee: if the module returns null, the precondition throws a
   * NullPointerException instead of injecting null.
   */
  public static SubscriptionsDao subscriptionsDao(DatabaseModule instance, AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.subscriptionsDao(database));
  }
}
