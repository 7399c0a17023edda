/*
 * Supplies ConsoleLogger instances to Dagger. Each get() reads the current AppConfig from the
 * stored provider and builds a new logger with it.
 */
package ru.dortavo.smarthome.core.infra.logger.data.console;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.config.app.AppConfig;

public final class ConsoleLogger_Factory implements Factory<ConsoleLogger> {
  private final Provider<AppConfig> appConfigProvider;

  public ConsoleLogger_Factory(Provider<AppConfig> appConfigProvider) {
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public ConsoleLogger get() {
    return newInstance(appConfigProvider.get());
  }

  public static ConsoleLogger_Factory create(Provider<AppConfig> appConfigProvider) {
    return new ConsoleLogger_Factory(appConfigProvider);
  }

  /**
   * Static entry point that skips the provider, for callers that already hold an AppConfig.
   */
  public static ConsoleLogger newInstance(AppConfig appConfig) {
    return new ConsoleLogger(appConfig);
  }
}
