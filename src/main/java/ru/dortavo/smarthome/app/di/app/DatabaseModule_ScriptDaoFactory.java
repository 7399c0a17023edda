/*
 * Supplies FavouriteScriptDao under the helper name scriptDao. get reads the AppDatabase provider
 * and forwards the database to DatabaseModule.scriptDao, returning its result after a non-null
 * check.
 */
package ru.dortavo.smarthome.app.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.database.AppDatabase;
import ru.dortavo.smarthome.core.database.location.FavouriteScriptDao;

public final class DatabaseModule_ScriptDaoFactory implements Factory<FavouriteScriptDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ScriptDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public FavouriteScriptDao get() {
    // The provider is queried on each call, so each injection receives whatever database the
    // provider returns at that time.
    return scriptDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ScriptDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ScriptDaoFactory(module, appDatabaseProvider);
  }

  /**
   * A null from the module throws a NullPointerException here.
   */
  public static FavouriteScriptDao scriptDao(DatabaseModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.scriptDao(appDatabase));
  }
}
