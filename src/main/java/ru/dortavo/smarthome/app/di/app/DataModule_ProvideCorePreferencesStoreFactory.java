/*
 * Assembles a CorePreferencesStore from four inputs passed to DataModule's
 * provideCorePreferencesStore: a Gson, a PreferencesStore, and two separate SharedPreferences
 * instances for keep-on-logout and environment data. On every get call the four providers are
 * queried in that order and the module is invoked. The result then feeds the config-factory and
 * development-config-changer bindings.
 */
package ru.dortavo.smarthome.app.di.app;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.preferences.PreferencesStore;
import ru.dortavo.smarthome.core.preferences.core.CorePreferencesStore;

public final class DataModule_ProvideCorePreferencesStoreFactory implements Factory<CorePreferencesStore> {
  private final DataModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<PreferencesStore> preferencesStoreProvider;

  /**
   * This field and the next share the type Provider of SharedPreferences. Swapping them in the
   * constructor or create still compiles, but the store would then receive keep-on-logout and
   * environment preferences in each other's place.
   */
  private final Provider<SharedPreferences> keepOnLogoutPreferencesProvider;

  private final Provider<SharedPreferences> environmentPreferencesProvider;

  public DataModule_ProvideCorePreferencesStoreFactory(DataModule module,
      Provider<Gson> gsonProvider, Provider<PreferencesStore> preferencesStoreProvider,
      Provider<SharedPreferences> keepOnLogoutPreferencesProvider,
      Provider<SharedPreferences> environmentPreferencesProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.preferencesStoreProvider = preferencesStoreProvider;
    this.keepOnLogoutPreferencesProvider = keepOnLogoutPreferencesProvider;
    this.environmentPreferencesProvider = environmentPreferencesProvider;
  }

  @Override
  public CorePreferencesStore get() {
    // Argument order matches the module signature exactly. Because both SharedPreferences
    // arguments are positional, their order here decides which preferences the store treats as
    // keep-on-logout and which as environment.
    return provideCorePreferencesStore(module, gsonProvider.get(), preferencesStoreProvider.get(), keepOnLogoutPreferencesProvider.get(), environmentPreferencesProvider.get());
  }

  public static DataModule_ProvideCorePreferencesStoreFactory create(DataModule module,
      Provider<Gson> gsonProvider, Provider<PreferencesStore> preferencesStoreProvider,
      Provider<SharedPreferences> keepOnLogoutPreferencesProvider,
      Provider<SharedPreferences> environmentPreferencesProvider) {
    return new DataModule_ProvideCorePreferencesStoreFactory(module, gsonProvider, preferencesStoreProvider, keepOnLogoutPreferencesProvider, environmentPreferencesProvider);
  }

  public static CorePreferencesStore provideCorePreferencesStore(DataModule instance, Gson gson,
      PreferencesStore preferencesStore, SharedPreferences keepOnLogoutPreferences,
      SharedPreferences environmentPreferences) {
    // A null store from the module raises NullPointerException, so the config bindings that depend
    // on it never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideCorePreferencesStore(gson, preferencesStore, keepOnLogoutPreferences, environmentPreferences));
  }
}
