/*
 * Builds OnboardingRepositoryImpl from a FeaturesPreferencesStore and a Gson instance, resolving
 * each through its provider when get is called.
 */
package ru.dortavo.smarthome.core.data.repository;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore;

public final class OnboardingRepositoryImpl_Factory implements Factory<OnboardingRepositoryImpl> {
  /**
   * Both provider fields are set once in the constructor and never reassigned.
   */
  private final Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider;

  private final Provider<Gson> gsonProvider;

  public OnboardingRepositoryImpl_Factory(
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider,
      Provider<Gson> gsonProvider) {
    this.featuresPreferencesStoreProvider = featuresPreferencesStoreProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public OnboardingRepositoryImpl get() {
    // Resolves the preferences store first, then Gson. Every call returns a new repository object.
    return newInstance(featuresPreferencesStoreProvider.get(), gsonProvider.get());
  }

  public static OnboardingRepositoryImpl_Factory create(
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider,
      Provider<Gson> gsonProvider) {
    return new OnboardingRepositoryImpl_Factory(featuresPreferencesStoreProvider, gsonProvider);
  }

  /**
   * Direct construction path with the same argument order as the constructor.
   */
  public static OnboardingRepositoryImpl newInstance(
      FeaturesPreferencesStore featuresPreferencesStore, Gson gson) {
    return new OnboardingRepositoryImpl(featuresPreferencesStore, gson);
  }
}
