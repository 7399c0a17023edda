/*
 * Exposes AgreementDao to Dagger. get fetches the AppDatabase from its provider and asks
 * DatabaseModule.agreementDao to extract the DAO, so the database must be obtainable before any
 * DAO can be made.
 */
package ru.dortavo.smarthome.app.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.database.AppDatabase;
import ru.dortavo.smarthome.core.database.camera.AgreementDao;

public final class DatabaseModule_AgreementDaoFactory implements Factory<AgreementDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_AgreementDaoFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AgreementDao get() {
    return agreementDao(module, databaseProvider.get());
  }

  public static DatabaseModule_AgreementDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_AgreementDaoFactory(module, databaseProvider);
  }

  /**
   * Throws a NullPointerException if the module returns null, because the binding is not marked
   * nullable. A null database argument is passed to the module without being checked here.
   */
  public static AgreementDao agreementDao(DatabaseModule instance, AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.agreementDao(database));
  }
}
