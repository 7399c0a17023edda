/*
 * Yields DeviceCategoryDao for injection. The factory keeps the module and an AppDatabase
 * provider, and get combines them by calling DatabaseModule.deviceCategoryDao with the database
 * fetched at that moment.
 */
package ru.dortavo.smarthome.app.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.database.AppDatabase;
import ru.dortavo.smarthome.core.database.device.DeviceCategoryDao;

public final class DatabaseModule_DeviceCategoryDaoFactory implements Factory<DeviceCategoryDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_DeviceCategoryDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public DeviceCategoryDao get() {
    return deviceCategoryDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_DeviceCategoryDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_DeviceCategoryDaoFactory(module, appDatabaseProvider);
  }

  /**
   * Both get and the component's direct calls end here. The Dagger precondition check throws if
   * the module hands back null for this non-nullable binding.
   */
  public static DeviceCategoryDao deviceCategoryDao(DatabaseModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.deviceCategoryDao(appDatabase));
  }
}
