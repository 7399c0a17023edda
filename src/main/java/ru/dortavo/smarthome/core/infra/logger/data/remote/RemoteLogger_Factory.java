/*
 * Supplies RemoteLogger instances. get() reads AppConfig from the stored provider and constructs a
 * fresh RemoteLogger with it on every call.
 */
package ru.dortavo.smarthome.core.infra.logger.data.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.config.app.AppConfig;

public final class RemoteLogger_Factory implements Factory<RemoteLogger> {
  private final Provider<AppConfig> appConfigProvider;

  public RemoteLogger_Factory(Provider<AppConfig> appConfigProvider) {
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public RemoteLogger get() {
    return newInstance(appConfigProvider.get());
  }

  public static RemoteLogger_Factory create(Provider<AppConfig> appConfigProvider) {
    return new RemoteLogger_Factory(appConfigProvider);
  }

  /**
   * Builds a RemoteLogger directly from an AppConfig the caller already has, bypassing the
   * provider.
   */
  public static RemoteLogger newInstance(AppConfig appConfig) {
    return new RemoteLogger(appConfig);
  }
}
