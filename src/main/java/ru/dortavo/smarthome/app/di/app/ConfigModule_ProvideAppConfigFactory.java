/*
 * Supplies AppConfig to the Dagger graph by handing an AbstractConfigFactory to ConfigModule's
 * provideAppConfig. The factory comes from a Provider at the moment get runs. This class keeps no
 * result of its own, so each get call resolves the factory again and calls the module again.
 */
package ru.dortavo.smarthome.app.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.config.AbstractConfigFactory;
import ru.dortavo.smarthome.core.infra.config.app.AppConfig;

public final class ConfigModule_ProvideAppConfigFactory implements Factory<AppConfig> {
  private final ConfigModule module;

  private final Provider<AbstractConfigFactory> factoryProvider;

  public ConfigModule_ProvideAppConfigFactory(ConfigModule module,
      Provider<AbstractConfigFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public AppConfig get() {
    // The factory is fetched here, not in the constructor, so resolving it waits until an
    // AppConfig is actually requested.
    return provideAppConfig(module, factoryProvider.get());
  }

  public static ConfigModule_ProvideAppConfigFactory create(ConfigModule module,
      Provider<AbstractConfigFactory> factoryProvider) {
    return new ConfigModule_ProvideAppConfigFactory(module, factoryProvider);
  }

  public static AppConfig provideAppConfig(ConfigModule instance,
      AbstractConfigFactory factory) {
    // A null from the module method raises NullPointerException here, so this path never hands
    // null to callers.
    return Preconditions.checkNotNullFromProvides(instance.provideAppConfig(factory));
  }
}
