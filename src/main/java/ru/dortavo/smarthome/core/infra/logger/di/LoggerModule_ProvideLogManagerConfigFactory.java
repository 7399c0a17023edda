/*
 * Supplies LogsManagerConfig by calling LoggerModule.provideLogManagerConfig on the held module
 * instance. That method takes no other dependencies.
 */
package ru.dortavo.smarthome.core.infra.logger.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.dortavo.smarthome.core.infra.logger.config.LogsManagerConfig;

public final class LoggerModule_ProvideLogManagerConfigFactory implements Factory<LogsManagerConfig> {
  private final LoggerModule module;

  public LoggerModule_ProvideLogManagerConfigFactory(LoggerModule module) {
    this.module = module;
  }

  @Override
  public LogsManagerConfig get() {
    return provideLogManagerConfig(module);
  }

  public static LoggerModule_ProvideLogManagerConfigFactory create(LoggerModule module) {
    return new LoggerModule_ProvideLogManagerConfigFactory(module);
  }

  public static LogsManagerConfig provideLogManagerConfig(LoggerModule instance) {
    // A null from the module method raises NullPointerException here, so callers never receive a
    // null config.
    return Preconditions.checkNotNullFromProvides(instance.provideLogManagerConfig());
  }
}
