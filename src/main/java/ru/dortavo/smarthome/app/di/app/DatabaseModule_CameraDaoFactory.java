/*
 * Supplies CameraDao to Dagger. Each get resolves the AppDatabase provider and passes the database
 * to DatabaseModule.cameraDao.
 */
package ru.dortavo.smarthome.app.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.database.AppDatabase;
import ru.dortavo.smarthome.core.database.camera.CameraDao;

public final class DatabaseModule_CameraDaoFactory implements Factory<CameraDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_CameraDaoFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CameraDao get() {
    // Nothing is cached here, so repeated get calls repeat both the database lookup and the module
    // call.
    return cameraDao(module, databaseProvider.get());
  }

  public static DatabaseModule_CameraDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_CameraDaoFactory(module, databaseProvider);
  }

  /**
   * Used by component code that already holds a database. A null return from the module raises a
   * NullPointerException.
   */
  public static CameraDao cameraDao(DatabaseModule instance, AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.cameraDao(database));
  }
}
