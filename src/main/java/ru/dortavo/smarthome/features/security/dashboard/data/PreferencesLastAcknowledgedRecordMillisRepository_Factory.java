/*
 * Builds PreferencesLastAcknowledgedRecordMillisRepository objects for Dagger. The factory keeps a
 * provider of FeaturesPreferencesStore. On each get it pulls a store from that provider and passes
 * it to the constructor through newInstance. create wraps a provider in a new factory, and
 * newInstance builds the repository from a store the caller already holds.
 */
package ru.dortavo.smarthome.features.security.dashboard.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore;

public final class PreferencesLastAcknowledgedRecordMillisRepository_Factory implements Factory<PreferencesLastAcknowledgedRecordMillisRepository> {
  private final Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider;

  public PreferencesLastAcknowledgedRecordMillisRepository_Factory(
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider) {
    this.featuresPreferencesStoreProvider = featuresPreferencesStoreProvider;
  }

  @Override
  public PreferencesLastAcknowledgedRecordMillisRepository get() {
    // A new repository is made on each call; whether two repositories share one store depends on
    // the provider given to create.
    return newInstance(featuresPreferencesStoreProvider.get());
  }

  public static PreferencesLastAcknowledgedRecordMillisRepository_Factory create(
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider) {
    return new PreferencesLastAcknowledgedRecordMillisRepository_Factory(featuresPreferencesStoreProvider);
  }

  public static PreferencesLastAcknowledgedRecordMillisRepository newInstance(
      FeaturesPreferencesStore featuresPreferencesStore) {
    return new PreferencesLastAcknowledgedRecordMillisRepository(featuresPreferencesStore);
  }
}
