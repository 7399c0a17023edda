/*
 * Builds SuggestionsRepositoryImpl from the devices repository, AppConfig and AppConfigRest.
 * AppConfig and AppConfigRest are resolved when get runs. The devices repository, however, is
 * handed over as its provider, so it is not obtained during construction; the repository instead
 * receives a way to fetch it.
 */
package ru.dortavo.smarthome.core.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.data.remote.rest.AppConfigRest;
import ru.dortavo.smarthome.core.infra.config.app.AppConfig;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;

public final class SuggestionsRepositoryImpl_Factory implements Factory<SuggestionsRepositoryImpl> {
  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<AppConfigRest> appConfigRestProvider;

  public SuggestionsRepositoryImpl_Factory(
      Provider<DevicesRepository> devicesRepositoryProvider, Provider<AppConfig> appConfigProvider,
      Provider<AppConfigRest> appConfigRestProvider) {
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.appConfigProvider = appConfigProvider;
    this.appConfigRestProvider = appConfigRestProvider;
  }

  @Override
  public SuggestionsRepositoryImpl get() {
    // The first argument is the provider object itself, not its value, which is why newInstance
    // declares a Provider parameter for it. The other two arguments are resolved left to right.
    return newInstance(devicesRepositoryProvider, appConfigProvider.get(), appConfigRestProvider.get());
  }

  public static SuggestionsRepositoryImpl_Factory create(
      Provider<DevicesRepository> devicesRepositoryProvider, Provider<AppConfig> appConfigProvider,
      Provider<AppConfigRest> appConfigRestProvider) {
    return new SuggestionsRepositoryImpl_Factory(devicesRepositoryProvider, appConfigProvider, appConfigRestProvider);
  }

  public static SuggestionsRepositoryImpl newInstance(
      Provider<DevicesRepository> devicesRepository, AppConfig appConfig,
      AppConfigRest appConfigRest) {
    return new SuggestionsRepositoryImpl(devicesRepository, appConfig, appConfigRest);
  }
}
