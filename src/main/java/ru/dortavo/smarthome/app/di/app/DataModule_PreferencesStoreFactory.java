/*
 * Builds a PreferencesStore by handing a SharedPreferences and a Gson to DataModule's
 * preferencesStore. Both the core and features store factories take a PreferencesStore as input,
 * so this binding sits between the raw preferences and those higher-level stores. Each get call
 * resolves both inputs again.
 */
package ru.dortavo.smarthome.app.di.app;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.preferences.PreferencesStore;

public final class DataModule_PreferencesStoreFactory implements Factory<PreferencesStore> {
  private final DataModule module;

  /**
   * Typed only as SharedPreferences, so which of the several SharedPreferences bindings it
   * receives is decided by whoever calls the constructor or create.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Gson> gsonProvider;

  public DataModule_PreferencesStoreFactory(DataModule module,
      Provider<SharedPreferences> preferencesProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PreferencesStore get() {
    // The preferences are resolved before Gson, following the parameter order of the module
    // method.
    return preferencesStore(module, preferencesProvider.get(), gsonProvider.get());
  }

  public static DataModule_PreferencesStoreFactory create(DataModule module,
      Provider<SharedPreferences> preferencesProvider, Provider<Gson> gsonProvider) {
    return new DataModule_PreferencesStoreFactory(module, preferencesProvider, gsonProvider);
  }

  public static PreferencesStore preferencesStore(DataModule instance,
      SharedPreferences preferences, Gson gson) {
    // Raises NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.preferencesStore(preferences, gson));
  }
}
