/*
 * Supplies an IntegrationRepository by calling RepositoryModule.Companion.integration with the
 * DevicesApi from its provider. It keeps neither the API nor the result between calls.
 */
package ru.dortavo.smarthome.app.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.devices.DevicesApi;
import ru.dortavo.smarthome.features.devices.domain.IntegrationRepository;

public final class RepositoryModule_Companion_IntegrationFactory implements Factory<IntegrationRepository> {
  private final Provider<DevicesApi> devicesApiProvider;

  public RepositoryModule_Companion_IntegrationFactory(Provider<DevicesApi> devicesApiProvider) {
    this.devicesApiProvider = devicesApiProvider;
  }

  @Override
  public IntegrationRepository get() {
    // Each call asks the provider again, so whether one DevicesApi is shared depends on the
    // provider passed in.
    return integration(devicesApiProvider.get());
  }

  public static RepositoryModule_Companion_IntegrationFactory create(
      Provider<DevicesApi> devicesApiProvider) {
    return new RepositoryModule_Companion_IntegrationFactory(devicesApiProvider);
  }

  public static IntegrationRepository integration(DevicesApi devicesApi) {
    // Dagger's check turns a null from the companion into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.Companion.integration(devicesApi));
  }
}
