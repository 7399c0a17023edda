/*
 * Builds PreferencesAcknowledgedEventIdsRepository from a provider of FeaturesPreferencesStore and
 * returns a new repository on each get().
 */
package ru.dortavo.smarthome.features.security.events.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore;

public final class PreferencesAcknowledgedEventIdsRepository_Factory implements Factory<PreferencesAcknowledgedEventIdsRepository> {
  /**
   * Everything the repository persists passes through the store that this provider yields.
   * Repositories created from the same store therefore see the same acknowledged-id data.
   */
  private final Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider;

  public PreferencesAcknowledgedEventIdsRepository_Factory(
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider) {
    this.featuresPreferencesStoreProvider = featuresPreferencesStoreProvider;
  }

  @Override
  public PreferencesAcknowledgedEventIdsRepository get() {
    // Resolves the store anew on every call and wraps it in a fresh repository object.
    return newInstance(featuresPreferencesStoreProvider.get());
  }

  public static PreferencesAcknowledgedEventIdsRepository_Factory create(
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider) {
    return new PreferencesAcknowledgedEventIdsRepository_Factory(featuresPreferencesStoreProvider);
  }

  /**
   * Used when the store is already in hand. It does the same construction that the component
   * performs inline.
   */
  public static PreferencesAcknowledgedEventIdsRepository newInstance(
      FeaturesPreferencesStore featuresPreferencesStore) {
    return new PreferencesAcknowledgedEventIdsRepository(featuresPreferencesStore);
  }
}
