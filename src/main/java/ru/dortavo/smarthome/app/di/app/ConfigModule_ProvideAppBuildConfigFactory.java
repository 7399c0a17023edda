/*
 * Yields the AppBuildConfig produced by ConfigModule.provideAppBuildConfig on the module given at
 * construction; get(), create and the static method are thin wrappers over that one call.
 */
package ru.dortavo.smarthome.app.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.dortavo.smarthome.AppBuildConfig;

/**
 * Supplies AppBuildConfig through ConfigModule.provideAppBuildConfig; scoping is left to the component.
 */
public final class ConfigModule_ProvideAppBuildConfigFactory implements Factory<AppBuildConfig> {
  private final ConfigModule module;

  public ConfigModule_ProvideAppBuildConfigFactory(ConfigModule module) {
    this.module = module;
  }

  @Override
  public AppBuildConfig get() {
    return provideAppBuildConfig(module);
  }

  public static ConfigModule_ProvideAppBuildConfigFactory create(ConfigModule module) {
    return new ConfigModule_ProvideAppBuildConfigFactory(module);
  }

  public static AppBuildConfig provideAppBuildConfig(ConfigModule instance) {
    // A null build config stops here with a NullPointerException instead of spreading into the
    // graph.
    return Preconditions.checkNotNullFromProvides(instance.provideAppBuildConfig());
  }
}
