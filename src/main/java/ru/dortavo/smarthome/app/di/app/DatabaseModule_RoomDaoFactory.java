/*
 * Gives Dagger a RoomDao taken from the AppDatabase through DatabaseModule.roomDao. Each get call
 * fetches the database from its provider and runs the module method again.
 */
package ru.dortavo.smarthome.app.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.database.AppDatabase;
import ru.dortavo.smarthome.core.database.room.RoomDao;

public final class DatabaseModule_RoomDaoFactory implements Factory<RoomDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_RoomDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public RoomDao get() {
    return roomDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_RoomDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_RoomDaoFactory(module, appDatabaseProvider);
  }

  /**
   * Static variant for direct calls with a database already in hand. The precondition turns a null
   * module result into a NullPointerException.
   */
  public static RoomDao roomDao(DatabaseModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.roomDao(appDatabase));
  }
}
