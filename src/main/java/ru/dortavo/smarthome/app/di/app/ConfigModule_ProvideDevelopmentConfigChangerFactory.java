/*
 * Produces a DevelopmentConfigChanger from the core and features preference stores. Those are the
 * same two stores that feed the config-factory binding, so the changer works on the stores that
 * the config factory is built from. Each get call pulls both stores from their providers and calls
 * ConfigModule's provideDevelopmentConfigChanger; nothing is cached here.
 */
package ru.dortavo.smarthome.app.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.config.DevelopmentConfigChanger;
import ru.dortavo.smarthome.core.preferences.core.CorePreferencesStore;
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore;

public final class ConfigModule_ProvideDevelopmentConfigChangerFactory implements Factory<DevelopmentConfigChanger> {
  private final ConfigModule module;

  private final Provider<CorePreferencesStore> corePreferencesStoreProvider;

  private final Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider;

  public ConfigModule_ProvideDevelopmentConfigChangerFactory(ConfigModule module,
      Provider<CorePreferencesStore> corePreferencesStoreProvider,
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider) {
    this.module = module;
    this.corePreferencesStoreProvider = corePreferencesStoreProvider;
    this.featuresPreferencesStoreProvider = featuresPreferencesStoreProvider;
  }

  @Override
  public DevelopmentConfigChanger get() {
    // The core store is resolved before the features store, matching the parameter order of the
    // module method.
    return provideDevelopmentConfigChanger(module, corePreferencesStoreProvider.get(), featuresPreferencesStoreProvider.get());
  }

  public static ConfigModule_ProvideDevelopmentConfigChangerFactory create(ConfigModule module,
      Provider<CorePreferencesStore> corePreferencesStoreProvider,
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider) {
    return new ConfigModule_ProvideDevelopmentConfigChangerFactory(module, corePreferencesStoreProvider, featuresPreferencesStoreProvider);
  }

  /**
   * A static entry point that takes ready values; the instance get method delegates here after
   * resolving its providers.
   */
  public static DevelopmentConfigChanger provideDevelopmentConfigChanger(ConfigModule instance,
      CorePreferencesStore corePreferencesStore,
      FeaturesPreferencesStore featuresPreferencesStore) {
    // Raises NullPointerException if the module returns null instead of a changer.
    return Preconditions.checkNotNullFromProvides(instance.provideDevelopmentConfigChanger(corePreferencesStore, featuresPreferencesStore));
  }
}
