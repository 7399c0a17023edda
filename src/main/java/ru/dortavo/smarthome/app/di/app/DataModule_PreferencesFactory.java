/*
 * Provides the SharedPreferences from DataModule's preferences method, given a
 * SharedPreferenceProvider. The PreferencesStore factory takes this type as its preferences input.
 * Each get call resolves the provider and asks the module again.
 */
package ru.dortavo.smarthome.app.di.app;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.preferences.provider.SharedPreferenceProvider;

public final class DataModule_PreferencesFactory implements Factory<SharedPreferences> {
  private final DataModule module;

  private final Provider<SharedPreferenceProvider> sharedPreferenceProvider;

  public DataModule_PreferencesFactory(DataModule module,
      Provider<SharedPreferenceProvider> sharedPreferenceProvider) {
    this.module = module;
    this.sharedPreferenceProvider = sharedPreferenceProvider;
  }

  @Override
  public SharedPreferences get() {
    // The SharedPreferenceProvider is resolved at request time, not at construction.
    return preferences(module, sharedPreferenceProvider.get());
  }

  public static DataModule_PreferencesFactory create(DataModule module,
      Provider<SharedPreferenceProvider> sharedPreferenceProvider) {
    return new DataModule_PreferencesFactory(module, sharedPreferenceProvider);
  }

  public static SharedPreferences preferences(DataModule instance,
      SharedPreferenceProvider sharedPreferenceProvider) {
    // Raises NullPointerException if the module returns null preferences.
    return Preconditions.checkNotNullFromProvides(instance.preferences(sharedPreferenceProvider));
  }
}
