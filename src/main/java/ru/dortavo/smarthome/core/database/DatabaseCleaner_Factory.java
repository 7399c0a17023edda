/*
 * Supplies DatabaseCleaner instances to Dagger from a Context and a CorePreferencesStore, each
 * held behind a provider. create() only stores the providers. Every get() resolves both and passes
 * them to newInstance(), which constructs a fresh cleaner.
 */
package ru.dortavo.smarthome.core.database;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.preferences.core.CorePreferencesStore;

public final class DatabaseCleaner_Factory implements Factory<DatabaseCleaner> {
  private final Provider<Context> contextProvider;

  private final Provider<CorePreferencesStore> preferencesProvider;

  public DatabaseCleaner_Factory(Provider<Context> contextProvider,
      Provider<CorePreferencesStore> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public DatabaseCleaner get() {
    // Context is fetched before the preferences store because Java evaluates arguments left to
    // right. A null provider throws NullPointerException here, not in the constructor.
    return newInstance(contextProvider.get(), preferencesProvider.get());
  }

  public static DatabaseCleaner_Factory create(Provider<Context> contextProvider,
      Provider<CorePreferencesStore> preferencesProvider) {
    return new DatabaseCleaner_Factory(contextProvider, preferencesProvider);
  }

  public static DatabaseCleaner newInstance(Context context, CorePreferencesStore preferences) {
    return new DatabaseCleaner(context, preferences);
  }
}
