/*
 * Provides LocationDao through DatabaseModule.locationsDao. The AppDatabase is read from its
 * provider inside get, so the database is not resolved when the factory is built, only when get
 * runs.
 */
package ru.dortavo.smarthome.app.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.database.AppDatabase;
import ru.dortavo.smarthome.core.database.location.LocationDao;

public final class DatabaseModule_LocationsDaoFactory implements Factory<LocationDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_LocationsDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public LocationDao get() {
    return locationsDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_LocationsDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_LocationsDaoFactory(module, appDatabaseProvider);
  }

  /**
   * Returns the module's DAO unchanged after checking that it is not null. A null result throws a
   * NullPointerException.
   */
  public static LocationDao locationsDao(DatabaseModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.locationsDao(appDatabase));
  }
}
