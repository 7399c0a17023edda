/*
 * Supplies FirmwareDao, with the helper named firmwaresDao after the module method it forwards to.
 * get obtains the AppDatabase from its provider and delegates to that helper.
 */
package ru.dortavo.smarthome.app.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.database.AppDatabase;
import ru.dortavo.smarthome.core.database.firmware.FirmwareDao;

public final class DatabaseModule_FirmwaresDaoFactory implements Factory<FirmwareDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_FirmwaresDaoFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public FirmwareDao get() {
    return firmwaresDao(module, databaseProvider.get());
  }

  public static DatabaseModule_FirmwaresDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_FirmwaresDaoFactory(module, databaseProvider);
  }

  /**
   * Delegates to DatabaseModule.firmwaresDao and fails fast with a NullPointerException when the
   * module yields null, so every value this factory returns is non-null.
   */
  public static FirmwareDao firmwaresDao(DatabaseModule instance, AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.firmwaresDao(database));
  }
}
