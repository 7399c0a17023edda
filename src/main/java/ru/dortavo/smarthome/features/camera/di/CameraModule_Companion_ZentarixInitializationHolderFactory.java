/*
 * Builds the ZentarixInitializationHolder, the type that ZentarixDataSource_Factory takes as its
 * third dependency. It reads an IntegrationRepository, a FeaturesPreferencesStore and a Gson from
 * their providers and passes them to CameraModule.Companion.zentarixInitializationHolder. get()
 * calls the module method each time, so data sources share one holder only if the component scopes
 * this binding.
 */
package ru.dortavo.smarthome.features.camera.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore;
import ru.dortavo.smarthome.features.camera.data.remote.zentarix.ZentarixInitializationHolder;
import ru.dortavo.smarthome.features.devices.domain.IntegrationRepository;

/**
 * @see CameraModule
 */
public final class CameraModule_Companion_ZentarixInitializationHolderFactory implements Factory<ZentarixInitializationHolder> {
  private final Provider<IntegrationRepository> integrationRepositoryProvider;

  private final Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider;

  /**
   * Named for snake-case Gson but typed as plain Gson, so the component chooses which Gson binding
   * fills it. Swapping in the plain one would still compile.
   */
  private final Provider<Gson> snakeCaseGsonProvider;

  public CameraModule_Companion_ZentarixInitializationHolderFactory(
      Provider<IntegrationRepository> integrationRepositoryProvider,
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider,
      Provider<Gson> snakeCaseGsonProvider) {
    this.integrationRepositoryProvider = integrationRepositoryProvider;
    this.featuresPreferencesStoreProvider = featuresPreferencesStoreProvider;
    this.snakeCaseGsonProvider = snakeCaseGsonProvider;
  }

  @Override
  public ZentarixInitializationHolder get() {
    // Resolution order is integration repository, then preferences store, then Gson. All three are
    // resolved on every call.
    return zentarixInitializationHolder(integrationRepositoryProvider.get(), featuresPreferencesStoreProvider.get(), snakeCaseGsonProvider.get());
  }

  public static CameraModule_Companion_ZentarixInitializationHolderFactory create(
      Provider<IntegrationRepository> integrationRepositoryProvider,
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider,
      Provider<Gson> snakeCaseGsonProvider) {
    return new CameraModule_Companion_ZentarixInitializationHolderFactory(integrationRepositoryProvider, featuresPreferencesStoreProvider, snakeCaseGsonProvider);
  }

  public static ZentarixInitializationHolder zentarixInitializationHolder(
      IntegrationRepository integrationRepository,
      FeaturesPreferencesStore featuresPreferencesStore, Gson snakeCaseGson) {
    // A null holder from the module throws NullPointerException here rather than reaching
    // ZentarixDataSource.
    return Preconditions.checkNotNullFromProvides(CameraModule.Companion.zentarixInitializationHolder(integrationRepository, featuresPreferencesStore, snakeCaseGson));
  }
}
