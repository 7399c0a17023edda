/*
 * Provides BannersDao by reading the AppDatabase from its provider on each get call and handing it
 * to DatabaseModule.bannersDao.
 */
package ru.dortavo.smarthome.app.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.database.AppDatabase;
import ru.dortavo.smarthome.core.database.banner.BannersDao;

public final class DatabaseModule_BannersDaoFactory implements Factory<BannersDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_BannersDaoFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public BannersDao get() {
    return bannersDao(module, databaseProvider.get());
  }

  public static DatabaseModule_BannersDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_BannersDaoFactory(module, databaseProvider);
  }

  /**
   * The module method does the extraction. checkNotNullFromProvides turns a null DAO into an
   * immediate NullPointerException at injection time, rather than a later failure where the DAO is
   * used.
   */
  public static BannersDao bannersDao(DatabaseModule instance, AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.bannersDao(database));
  }
}
