/*
 * Builds a FeaturesPreferencesStore from two PreferencesStore instances, a regular one and a
 * keep-on-logout one, plus a SharedPreferenceProvider. It passes them to DataModule's
 * provideFeaturesPreferencesStore. Each get call resolves all three providers in order and calls
 * the module. The store then feeds the config-factory and development-config-changer bindings.
 */
package ru.dortavo.smarthome.app.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.preferences.PreferencesStore;
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore;
import ru.dortavo.smarthome.core.preferences.provider.SharedPreferenceProvider;

public final class DataModule_ProvideFeaturesPreferencesStoreFactory implements Factory<FeaturesPreferencesStore> {
  private final DataModule module;

  /**
   * This provider and the next both have the type Provider of PreferencesStore. The compiler
   * cannot catch them being passed in the wrong order, and a swap would send keep-on-logout data
   * to the regular store and the reverse.
   */
  private final Provider<PreferencesStore> preferencesStoreProvider;

  private final Provider<PreferencesStore> keepOnLogoutPreferencesStoreProvider;

  private final Provider<SharedPreferenceProvider> sharedPreferenceProvider;

  public DataModule_ProvideFeaturesPreferencesStoreFactory(DataModule module,
      Provider<PreferencesStore> preferencesStoreProvider,
      Provider<PreferencesStore> keepOnLogoutPreferencesStoreProvider,
      Provider<SharedPreferenceProvider> sharedPreferenceProvider) {
    this.module = module;
    this.preferencesStoreProvider = preferencesStoreProvider;
    this.keepOnLogoutPreferencesStoreProvider = keepOnLogoutPreferencesStoreProvider;
    this.sharedPreferenceProvider = sharedPreferenceProvider;
  }

  @Override
  public FeaturesPreferencesStore get() {
    // Resolution order is regular store, keep-on-logout store, then SharedPreferenceProvider,
    // mirroring the module parameters.
    return provideFeaturesPreferencesStore(module, preferencesStoreProvider.get(), keepOnLogoutPreferencesStoreProvider.get(), sharedPreferenceProvider.get());
  }

  public static DataModule_ProvideFeaturesPreferencesStoreFactory create(DataModule module,
      Provider<PreferencesStore> preferencesStoreProvider,
      Provider<PreferencesStore> keepOnLogoutPreferencesStoreProvider,
      Provider<SharedPreferenceProvider> sharedPreferenceProvider) {
    return new DataModule_ProvideFeaturesPreferencesStoreFactory(module, preferencesStoreProvider, keepOnLogoutPreferencesStoreProvider, sharedPreferenceProvider);
  }

  public static FeaturesPreferencesStore provideFeaturesPreferencesStore(DataModule instance,
      PreferencesStore preferencesStore, PreferencesStore keepOnLogoutPreferencesStore,
      SharedPreferenceProvider sharedPreferenceProvider) {
    // Raises NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideFeaturesPreferencesStore(preferencesStore, keepOnLogoutPreferencesStore, sharedPreferenceProvider));
  }
}
