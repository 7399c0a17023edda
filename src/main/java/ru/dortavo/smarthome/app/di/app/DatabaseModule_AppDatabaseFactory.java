/*
 * Creates the AppDatabase binding that the DAO factories in this package take through their
 * providers. get resolves a Context and a CorePreferencesStore from providers, then passes both to
 * DatabaseModule.appDatabase through a static helper that refuses a null result. The factory
 * itself keeps no instance, so each get call invokes the module again.
 */
package ru.dortavo.smarthome.app.di.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.database.AppDatabase;
import ru.dortavo.smarthome.core.preferences.core.CorePreferencesStore;

public final class DatabaseModule_AppDatabaseFactory implements Factory<AppDatabase> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CorePreferencesStore> corePreferencesStoreProvider;

  public DatabaseModule_AppDatabaseFactory(DatabaseModule module, Provider<Context> contextProvider,
      Provider<CorePreferencesStore> corePreferencesStoreProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.corePreferencesStoreProvider = corePreferencesStoreProvider;
  }

  @Override
  public AppDatabase get() {
    // Both providers are queried on every call, Context first. If the context lookup fails, the
    // preferences store is never requested.
    return appDatabase(module, contextProvider.get(), corePreferencesStoreProvider.get());
  }

  public static DatabaseModule_AppDatabaseFactory create(DatabaseModule module,
      Provider<Context> contextProvider, Provider<CorePreferencesStore> corePreferencesStoreProvider) {
    return new DatabaseModule_AppDatabaseFactory(module, contextProvider, corePreferencesStoreProvider);
  }

  public static AppDatabase appDatabase(DatabaseModule instance, Context context,
      CorePreferencesStore corePreferencesStore) {
    return Preconditions.checkNotNullFromProvides(instance.appDatabase(context, corePreferencesStore));
  }
}
