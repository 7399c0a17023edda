/*
 * Supplies a DoorOpenerCallRepository built by RepositoryModule.Companion.doorOpenerCall from a
 * DevicesApi. The same input is used by the devices, integration, Wi-Fi and call controller
 * factories in this package.
 */
package ru.dortavo.smarthome.app.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.devices.DevicesApi;
import ru.dortavo.smarthome.features.devices.domain.DoorOpenerCallRepository;

public final class RepositoryModule_Companion_DoorOpenerCallFactory implements Factory<DoorOpenerCallRepository> {
  private final Provider<DevicesApi> devicesApiProvider;

  public RepositoryModule_Companion_DoorOpenerCallFactory(
      Provider<DevicesApi> devicesApiProvider) {
    this.devicesApiProvider = devicesApiProvider;
  }

  @Override
  public DoorOpenerCallRepository get() {
    // Resolves the DevicesApi only now and delegates without keeping the result.
    return doorOpenerCall(devicesApiProvider.get());
  }

  public static RepositoryModule_Companion_DoorOpenerCallFactory create(
      Provider<DevicesApi> devicesApiProvider) {
    return new RepositoryModule_Companion_DoorOpenerCallFactory(devicesApiProvider);
  }

  public static DoorOpenerCallRepository doorOpenerCall(DevicesApi devicesApi) {
    // Dagger's check throws a NullPointerException if the companion yields null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.Companion.doorOpenerCall(devicesApi));
  }
}
