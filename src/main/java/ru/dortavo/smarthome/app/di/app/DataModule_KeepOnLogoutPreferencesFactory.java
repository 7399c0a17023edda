/*
 * Provides the SharedPreferences returned by DataModule's keepOnLogoutPreferences, given a
 * SharedPreferenceProvider. The core preferences store receives this instance through its own
 * keep-on-logout parameter. Because the environment and default preferences share the same Java
 * type, the two must not be swapped when wiring.
 */
package ru.dortavo.smarthome.app.di.app;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.preferences.provider.SharedPreferenceProvider;

public final class DataModule_KeepOnLogoutPreferencesFactory implements Factory<SharedPreferences> {
  private final DataModule module;

  private final Provider<SharedPreferenceProvider> sharedPreferenceProvider;

  public DataModule_KeepOnLogoutPreferencesFactory(DataModule module,
      Provider<SharedPreferenceProvider> sharedPreferenceProvider) {
    this.module = module;
    this.sharedPreferenceProvider = sharedPreferenceProvider;
  }

  @Override
  public SharedPreferences get() {
    // The SharedPreferenceProvider is fetched fresh on each get call.
    return keepOnLogoutPreferences(module, sharedPreferenceProvider.get());
  }

  public static DataModule_KeepOnLogoutPreferencesFactory create(DataModule module,
      Provider<SharedPreferenceProvider> sharedPreferenceProvider) {
    return new DataModule_KeepOnLogoutPreferencesFactory(module, sharedPreferenceProvider);
  }

  public static SharedPreferences keepOnLogoutPreferences(DataModule instance,
      SharedPreferenceProvider sharedPreferenceProvider) {
    // A null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.keepOnLogoutPreferences(sharedPreferenceProvider));
  }
}
