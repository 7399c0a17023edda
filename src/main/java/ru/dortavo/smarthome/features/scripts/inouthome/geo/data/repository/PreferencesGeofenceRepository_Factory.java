/*
 * Builds PreferencesGeofenceRepository objects for Dagger from a Gson provider and a
 * FeaturesPreferencesStore provider. create wraps the two providers in a factory, and get resolves
 * both and hands them to newInstance, which calls the constructor directly.
 */
package ru.dortavo.smarthome.features.scripts.inouthome.geo.data.repository;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore;

public final class PreferencesGeofenceRepository_Factory implements Factory<PreferencesGeofenceRepository> {
  private final Provider<Gson> gsonProvider;

  private final Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider;

  public PreferencesGeofenceRepository_Factory(Provider<Gson> gsonProvider,
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider) {
    this.gsonProvider = gsonProvider;
    this.featuresPreferencesStoreProvider = featuresPreferencesStoreProvider;
  }

  @Override
  public PreferencesGeofenceRepository get() {
    // The providers are read only here, not in the constructor, so each get call builds a new
    // repository. The Gson provider is asked before the store provider because Java evaluates
    // arguments left to right.
    return newInstance(gsonProvider.get(), featuresPreferencesStoreProvider.get());
  }

  public static PreferencesGeofenceRepository_Factory create(Provider<Gson> gsonProvider,
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider) {
    return new PreferencesGeofenceRepository_Factory(gsonProvider, featuresPreferencesStoreProvider);
  }

  public static PreferencesGeofenceRepository newInstance(Gson gson,
      FeaturesPreferencesStore featuresPreferencesStore) {
    return new PreferencesGeofenceRepository(gson, featuresPreferencesStore);
  }
}
