/*
 * Builds the settings PreferencesStore for Dagger from a SharedPreferences and a Gson. Both
 * providers are resolved on each get call, and the values are passed to
 * DataModule.settingsPreferencesStore through a static helper that rejects a null result.
 */
package ru.dortavo.smarthome.app.di.app;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.preferences.PreferencesStore;

public final class DataModule_SettingsPreferencesStoreFactory implements Factory<PreferencesStore> {
  private final DataModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Gson> gsonProvider;

  public DataModule_SettingsPreferencesStoreFactory(DataModule module,
      Provider<SharedPreferences> preferencesProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PreferencesStore get() {
    // Java evaluates arguments left to right, so the SharedPreferences is obtained before the
    // Gson. Nothing is stored, so every call asks both providers again.
    return settingsPreferencesStore(module, preferencesProvider.get(), gsonProvider.get());
  }

  public static DataModule_SettingsPreferencesStoreFactory create(DataModule module,
      Provider<SharedPreferences> preferencesProvider, Provider<Gson> gsonProvider) {
    return new DataModule_SettingsPreferencesStoreFactory(module, preferencesProvider, gsonProvider);
  }

  /**
   * Static so that component code can build the store directly from values it already holds,
   * without going through the provider wrapper.
   */
  public static PreferencesStore settingsPreferencesStore(DataModule instance,
      SharedPreferences preferences, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.settingsPreferencesStore(preferences, gson));
  }
}
