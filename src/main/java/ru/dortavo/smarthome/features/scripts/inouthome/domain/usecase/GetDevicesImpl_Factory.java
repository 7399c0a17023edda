/*
 * Builds GetDevicesImpl objects from a LocationsRepository and a DevicesRepository for Dagger's
 * dependency graph. The factory holds the two providers, and each get() takes a fresh value from
 * both and passes them to newInstance, which calls the constructor.
 */
package ru.dortavo.smarthome.features.scripts.inouthome.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;

public final class GetDevicesImpl_Factory implements Factory<GetDevicesImpl> {
  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  public GetDevicesImpl_Factory(Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider) {
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
  }

  @Override
  public GetDevicesImpl get() {
    // Java evaluates arguments left to right, so the locations provider is asked before the
    // devices provider. Nothing is cached, so every call returns a new GetDevicesImpl.
    return newInstance(locationsRepositoryProvider.get(), devicesRepositoryProvider.get());
  }

  public static GetDevicesImpl_Factory create(Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider) {
    return new GetDevicesImpl_Factory(locationsRepositoryProvider, devicesRepositoryProvider);
  }

  public static GetDevicesImpl newInstance(LocationsRepository locationsRepository,
      DevicesRepository devicesRepository) {
    return new GetDevicesImpl(locationsRepository, devicesRepository);
  }
}
