/*
 * Supplies a DevicesRepository by calling RepositoryModule.Companion.devices with the DevicesApi
 * from its provider. Each get() repeats both the lookup and the call.
 */
package ru.dortavo.smarthome.app.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.devices.DevicesApi;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;

public final class RepositoryModule_Companion_DevicesFactory implements Factory<DevicesRepository> {
  private final Provider<DevicesApi> devicesApiProvider;

  public RepositoryModule_Companion_DevicesFactory(Provider<DevicesApi> devicesApiProvider) {
    this.devicesApiProvider = devicesApiProvider;
  }

  @Override
  public DevicesRepository get() {
    // Nothing is stored between calls, so each get() returns whatever the companion method returns
    // at that moment.
    return devices(devicesApiProvider.get());
  }

  public static RepositoryModule_Companion_DevicesFactory create(
      Provider<DevicesApi> devicesApiProvider) {
    return new RepositoryModule_Companion_DevicesFactory(devicesApiProvider);
  }

  public static DevicesRepository devices(DevicesApi devicesApi) {
    // A null result from the companion ends in a NullPointerException rather than a null
    // repository.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.Companion.devices(devicesApi));
  }
}
