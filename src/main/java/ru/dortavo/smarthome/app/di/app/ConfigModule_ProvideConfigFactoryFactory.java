/*
 * Builds the AbstractConfigFactory by passing the build config and the core and features
 * preference stores into ConfigModule's provideConfigFactory. The AppConfig and FeatureToggle
 * factories in this package take that result as their only input besides the module. The three
 * dependencies are resolved through their providers on every get call. This class stores no
 * instance, so whether callers share one factory depends on how the graph wraps this binding.
 */
package ru.dortavo.smarthome.app.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.AppBuildConfig;
import ru.dortavo.smarthome.core.infra.config.AbstractConfigFactory;
import ru.dortavo.smarthome.core.preferences.core.CorePreferencesStore;
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore;

public final class ConfigModule_ProvideConfigFactoryFactory implements Factory<AbstractConfigFactory> {
  private final ConfigModule module;

  /**
   * Holds a Provider, not the value itself, so nothing is built until get asks for it.
   */
  private final Provider<AppBuildConfig> appBuildConfigProvider;

  private final Provider<CorePreferencesStore> corePreferencesStoreProvider;

  private final Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider;

  public ConfigModule_ProvideConfigFactoryFactory(ConfigModule module,
      Provider<AppBuildConfig> appBuildConfigProvider,
      Provider<CorePreferencesStore> corePreferencesStoreProvider,
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider) {
    this.module = module;
    this.appBuildConfigProvider = appBuildConfigProvider;
    this.corePreferencesStoreProvider = corePreferencesStoreProvider;
    this.featuresPreferencesStoreProvider = featuresPreferencesStoreProvider;
  }

  @Override
  public AbstractConfigFactory get() {
    // Providers are queried in argument order: build config, then core store, then features store.
    // If any of them throws, the module method is not reached.
    return provideConfigFactory(module, appBuildConfigProvider.get(), corePreferencesStoreProvider.get(), featuresPreferencesStoreProvider.get());
  }

  public static ConfigModule_ProvideConfigFactoryFactory create(ConfigModule module,
      Provider<AppBuildConfig> appBuildConfigProvider,
      Provider<CorePreferencesStore> corePreferencesStoreProvider,
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider) {
    return new ConfigModule_ProvideConfigFactoryFactory(module, appBuildConfigProvider, corePreferencesStoreProvider, featuresPreferencesStoreProvider);
  }

  /**
   * Lets a caller that already holds all three values build the config factory without going
   * through the providers; get funnels through this same method.
   */
  public static AbstractConfigFactory provideConfigFactory(ConfigModule instance,
      AppBuildConfig appBuildConfig, CorePreferencesStore corePreferencesStore,
      FeaturesPreferencesStore featuresPreferencesStore) {
    // Turns a null from the module into a NullPointerException, so config bindings downstream of
    // this one never start from a null factory.
    return Preconditions.checkNotNullFromProvides(instance.provideConfigFactory(appBuildConfig, corePreferencesStore, featuresPreferencesStore));
  }
}
