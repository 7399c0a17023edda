/*
 * Builds CheckNoLocationDevicesUseCase objects for Dagger from two Provider fields. The
 * constructor or the static create method stores the providers. Each get() call asks both
 * providers for a value and hands the values to newInstance, which calls the use case constructor
 * with the locations repository first and the devices repository second.
 */
package ru.dortavo.smarthome.features.home.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;

public final class CheckNoLocationDevicesUseCase_Factory implements Factory<CheckNoLocationDevicesUseCase> {
  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  public CheckNoLocationDevicesUseCase_Factory(
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider) {
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
  }

  @Override
  public CheckNoLocationDevicesUseCase get() {
    // Every call makes a new use case, and each provider is read once per call; whether the
    // repositories are shared between calls depends on the providers.
    return newInstance(locationsRepositoryProvider.get(), devicesRepositoryProvider.get());
  }

  public static CheckNoLocationDevicesUseCase_Factory create(
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider) {
    return new CheckNoLocationDevicesUseCase_Factory(locationsRepositoryProvider, devicesRepositoryProvider);
  }

  public static CheckNoLocationDevicesUseCase newInstance(LocationsRepository locationsRepository,
      DevicesRepository devicesRepository) {
    return new CheckNoLocationDevicesUseCase(locationsRepository, devicesRepository);
  }
}
