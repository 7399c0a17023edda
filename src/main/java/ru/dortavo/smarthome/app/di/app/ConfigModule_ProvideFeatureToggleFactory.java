/*
 * Supplies FeatureToggle the same way AppConfig is supplied: it fetches an AbstractConfigFactory
 * from its provider and passes it to ConfigModule's provideFeatureToggle. Each get call repeats
 * both steps, so any sharing of the toggle comes from how this binding is scoped, not from this
 * class.
 */
package ru.dortavo.smarthome.app.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.config.AbstractConfigFactory;
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;

public final class ConfigModule_ProvideFeatureToggleFactory implements Factory<FeatureToggle> {
  private final ConfigModule module;

  private final Provider<AbstractConfigFactory> factoryProvider;

  public ConfigModule_ProvideFeatureToggleFactory(ConfigModule module,
      Provider<AbstractConfigFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public FeatureToggle get() {
    // The config factory is resolved lazily, at the time a toggle is requested.
    return provideFeatureToggle(module, factoryProvider.get());
  }

  public static ConfigModule_ProvideFeatureToggleFactory create(ConfigModule module,
      Provider<AbstractConfigFactory> factoryProvider) {
    return new ConfigModule_ProvideFeatureToggleFactory(module, factoryProvider);
  }

  public static FeatureToggle provideFeatureToggle(ConfigModule instance,
      AbstractConfigFactory factory) {
    // A null toggle from the module becomes a NullPointerException here, not a null value for
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureToggle(factory));
  }
}
