/*
 * Supplies a WifiRepository built by RepositoryModule.Companion.wifiRepository from the DevicesApi
 * its provider returns. It stores neither the API nor the repository.
 */
package ru.dortavo.smarthome.app.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.devices.DevicesApi;
import ru.dortavo.smarthome.features.devices.domain.WifiRepository;

public final class RepositoryModule_Companion_WifiRepositoryFactory implements Factory<WifiRepository> {
  private final Provider<DevicesApi> devicesApiProvider;

  public RepositoryModule_Companion_WifiRepositoryFactory(Provider<DevicesApi> devicesApiProvider) {
    this.devicesApiProvider = devicesApiProvider;
  }

  @Override
  public WifiRepository get() {
    // The provider is resolved here on every call, so constructing the factory involves no
    // DevicesApi lookup.
    return wifiRepository(devicesApiProvider.get());
  }

  public static RepositoryModule_Companion_WifiRepositoryFactory create(
      Provider<DevicesApi> devicesApiProvider) {
    return new RepositoryModule_Companion_WifiRepositoryFactory(devicesApiProvider);
  }

  public static WifiRepository wifiRepository(DevicesApi devicesApi) {
    // Throws a NullPointerException through Dagger's check when the companion returns null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.Companion.wifiRepository(devicesApi));
  }
}
