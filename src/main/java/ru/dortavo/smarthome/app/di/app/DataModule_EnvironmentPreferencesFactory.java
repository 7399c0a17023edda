/*
 * Provides a SharedPreferences instance chosen by DataModule's environmentPreferences from a
 * SharedPreferenceProvider. Two other factories here return SharedPreferences from the same kind
 * of input through different module methods. Consumers must therefore be wired to the right one,
 * as the core preferences store does with its separate environment parameter.
 */
package ru.dortavo.smarthome.app.di.app;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.preferences.provider.SharedPreferenceProvider;

public final class DataModule_EnvironmentPreferencesFactory implements Factory<SharedPreferences> {
  private final DataModule module;

  private final Provider<SharedPreferenceProvider> sharedPreferenceProvider;

  public DataModule_EnvironmentPreferencesFactory(DataModule module,
      Provider<SharedPreferenceProvider> sharedPreferenceProvider) {
    this.module = module;
    this.sharedPreferenceProvider = sharedPreferenceProvider;
  }

  @Override
  public SharedPreferences get() {
    // The SharedPreferenceProvider is resolved on each get, just before the module picks the
    // preferences.
    return environmentPreferences(module, sharedPreferenceProvider.get());
  }

  public static DataModule_EnvironmentPreferencesFactory create(DataModule module,
      Provider<SharedPreferenceProvider> sharedPreferenceProvider) {
    return new DataModule_EnvironmentPreferencesFactory(module, sharedPreferenceProvider);
  }

  public static SharedPreferences environmentPreferences(DataModule instance,
      SharedPreferenceProvider sharedPreferenceProvider) {
    // Raises NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.environmentPreferences(sharedPreferenceProvider));
  }
}
