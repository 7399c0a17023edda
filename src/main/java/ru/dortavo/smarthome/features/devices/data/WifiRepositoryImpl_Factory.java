/*
 * Builds WifiRepositoryImpl from a single FeaturesPreferencesStore. get() asks the stored provider
 * for the store and passes it to newInstance, which calls the constructor, while create() just
 * wraps a provider in a new factory.
 */
package ru.dortavo.smarthome.features.devices.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore;

public final class WifiRepositoryImpl_Factory implements Factory<WifiRepositoryImpl> {
  private final Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider;

  public WifiRepositoryImpl_Factory(
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider) {
    this.featuresPreferencesStoreProvider = featuresPreferencesStoreProvider;
  }

  @Override
  public WifiRepositoryImpl get() {
    // Nothing is cached here: every get() resolves the provider again and constructs a fresh
    // repository.
    return newInstance(featuresPreferencesStoreProvider.get());
  }

  public static WifiRepositoryImpl_Factory create(
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider) {
    return new WifiRepositoryImpl_Factory(featuresPreferencesStoreProvider);
  }

  public static WifiRepositoryImpl newInstance(
      FeaturesPreferencesStore featuresPreferencesStore) {
    return new WifiRepositoryImpl(featuresPreferencesStore);
  }
}
