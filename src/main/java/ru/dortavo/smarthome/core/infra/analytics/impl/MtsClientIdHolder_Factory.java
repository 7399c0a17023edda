/*
 * Supplies MtsClientIdHolder instances to Dagger, each built on a FeaturesPreferencesStore taken
 * from the one stored provider.
 */
package ru.dortavo.smarthome.core.infra.analytics.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore;

public final class MtsClientIdHolder_Factory implements Factory<MtsClientIdHolder> {
  private final Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider;

  public MtsClientIdHolder_Factory(
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider) {
    this.featuresPreferencesStoreProvider = featuresPreferencesStoreProvider;
  }

  @Override
  public MtsClientIdHolder get() {
    // Every call constructs a new holder. The store it receives is whatever the provider returns,
    // which may be the same object each time.
    return newInstance(featuresPreferencesStoreProvider.get());
  }

  public static MtsClientIdHolder_Factory create(
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider) {
    return new MtsClientIdHolder_Factory(featuresPreferencesStoreProvider);
  }

  /**
   * Accepts a ready store, so a holder can be built without going through a provider.
   */
  public static MtsClientIdHolder newInstance(
      FeaturesPreferencesStore featuresPreferencesStore) {
    return new MtsClientIdHolder(featuresPreferencesStore);
  }
}
