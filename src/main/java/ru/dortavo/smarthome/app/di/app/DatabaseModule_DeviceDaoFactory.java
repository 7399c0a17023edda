/*
 * Turns the AppDatabase from its provider into a DeviceDao through DatabaseModule.deviceDao
 * whenever Dagger calls get.
 */
package ru.dortavo.smarthome.app.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.database.AppDatabase;
import ru.dortavo.smarthome.core.database.device.DeviceDao;

public final class DatabaseModule_DeviceDaoFactory implements Factory<DeviceDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_DeviceDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public DeviceDao get() {
    // The database provider is read first, so if building the database throws, the module's
    // deviceDao method is never reached.
    return deviceDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_DeviceDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_DeviceDaoFactory(module, appDatabaseProvider);
  }

  /**
   * Static entry point for callers that hold the module and database directly. A null DAO is
   * reported as a NullPointerException.
   */
  public static DeviceDao deviceDao(DatabaseModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.deviceDao(appDatabase));
  }
}
