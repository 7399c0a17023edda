/*
 * Provides SosSubscriptionDao by passing the AppDatabase from its provider to
 * DatabaseModule.sosSubscriptionsDao on each get call.
 */
package ru.dortavo.smarthome.app.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.database.AppDatabase;
import ru.dortavo.smarthome.core.database.sos.SosSubscriptionDao;

public final class DatabaseModule_SosSubscriptionsDaoFactory implements Factory<SosSubscriptionDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_SosSubscriptionsDaoFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SosSubscriptionDao get() {
    // The database is fetched before the module call, so a failure while building it surfaces here
    // before any DAO work starts.
    return sosSubscriptionsDao(module, databaseProvider.get());
  }

  public static DatabaseModule_SosSubscriptionsDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_SosSubscriptionsDaoFactory(module, databaseProvider);
  }

  /**
   * Shared by get and by component code that already has the module and database. Throws a
   * NullPointerException if the module returns null.
   */
  public static SosSubscriptionDao sosSubscriptionsDao(DatabaseModule instance,
      AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.sosSubscriptionsDao(database));
  }
}
