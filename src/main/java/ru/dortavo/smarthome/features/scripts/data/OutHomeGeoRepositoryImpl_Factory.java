/*
 * Builds an OutHomeGeoRepositoryImpl for Dagger. get() takes a FeaturesPreferencesStore and a Gson
 * from the providers stored at construction and passes them to newInstance, which calls the
 * repository constructor directly.
 */
package ru.dortavo.smarthome.features.scripts.data;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore;

public final class OutHomeGeoRepositoryImpl_Factory implements Factory<OutHomeGeoRepositoryImpl> {
  private final Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider;

  private final Provider<Gson> gsonProvider;

  public OutHomeGeoRepositoryImpl_Factory(
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider,
      Provider<Gson> gsonProvider) {
    this.featuresPreferencesStoreProvider = featuresPreferencesStoreProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Each call asks both providers again and constructs a new repository. This factory keeps no
   * instance of its own, so two calls give two separate objects.
   */
  @Override
  public OutHomeGeoRepositoryImpl get() {
    return newInstance(featuresPreferencesStoreProvider.get(), gsonProvider.get());
  }

  public static OutHomeGeoRepositoryImpl_Factory create(
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider,
      Provider<Gson> gsonProvider) {
    return new OutHomeGeoRepositoryImpl_Factory(featuresPreferencesStoreProvider, gsonProvider);
  }

  /**
   * The argument order matches the repository constructor's, so reordering that constructor's
   * parameters needs the same change here.
   */
  public static OutHomeGeoRepositoryImpl newInstance(FeaturesPreferencesStore featuresPreferencesStore,
      Gson gson) {
    return new OutHomeGeoRepositoryImpl(featuresPreferencesStore, gson);
  }
}
