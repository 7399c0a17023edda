/*
 * Builds ConnectRepositoryImpl from an AppConfig and an AppConfigRest, resolving both from
 * providers each time get runs.
 */
package ru.dortavo.smarthome.core.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.data.remote.rest.AppConfigRest;
import ru.dortavo.smarthome.core.infra.config.app.AppConfig;

public final class ConnectRepositoryImpl_Factory implements Factory<ConnectRepositoryImpl> {
  private final Provider<AppConfig> appConfigProvider;

  private final Provider<AppConfigRest> appConfigRestProvider;

  public ConnectRepositoryImpl_Factory(Provider<AppConfig> appConfigProvider,
      Provider<AppConfigRest> appConfigRestProvider) {
    this.appConfigProvider = appConfigProvider;
    this.appConfigRestProvider = appConfigRestProvider;
  }

  @Override
  public ConnectRepositoryImpl get() {
    // Obtains AppConfig before AppConfigRest. Each call yields a separate ConnectRepositoryImpl,
    // though the two arguments may be shared if their providers return the same objects.
    return newInstance(appConfigProvider.get(), appConfigRestProvider.get());
  }

  public static ConnectRepositoryImpl_Factory create(Provider<AppConfig> appConfigProvider,
      Provider<AppConfigRest> appConfigRestProvider) {
    return new ConnectRepositoryImpl_Factory(appConfigProvider, appConfigRestProvider);
  }

  /**
   * Skips the providers entirely, for callers that already have both values in hand.
   */
  public static ConnectRepositoryImpl newInstance(AppConfig appConfig,
      AppConfigRest appConfigRest) {
    return new ConnectRepositoryImpl(appConfig, appConfigRest);
  }
}
