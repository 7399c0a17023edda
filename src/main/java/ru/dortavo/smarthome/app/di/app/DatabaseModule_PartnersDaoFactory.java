/*
 * Binds EnabledPartnersDao by passing the AppDatabase from its provider to
 * DatabaseModule.partnersDao. The helper and module method are named partnersDao, while the type
 * they return is EnabledPartnersDao.
 */
package ru.dortavo.smarthome.app.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.database.AppDatabase;
import ru.dortavo.smarthome.core.database.partner.EnabledPartnersDao;

public final class DatabaseModule_PartnersDaoFactory implements Factory<EnabledPartnersDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_PartnersDaoFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public EnabledPartnersDao get() {
    return partnersDao(module, databaseProvider.get());
  }

  public static DatabaseModule_PartnersDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_PartnersDaoFactory(module, databaseProvider);
  }

  /**
   * Rejects a null DAO from the module with a NullPointerException, so a DatabaseModule that
   * cannot supply one fails at injection.
   */
  public static EnabledPartnersDao partnersDao(DatabaseModule instance, AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.partnersDao(database));
  }
}
