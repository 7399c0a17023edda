/*
 * Builds ApplyNameUseCase objects for Dagger by taking one dependency from each of six providers
 * and passing them, in a fixed order, to the use case's constructor. Dagger calls get() at
 * injection time. create() only bundles providers into a factory, and newInstance() builds the use
 * case from plain objects with no providers at all. The only state is the six final provider
 * references, so each get() call asks every provider again.
 */
package ru.dortavo.smarthome.features.entityname.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.camera.domain.CamerasRepository;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;
import ru.dortavo.smarthome.features.devices.domain.DoorOpenerRepository;
import ru.dortavo.smarthome.features.location.domain.CreateAndChangeLocationUseCase;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;
import ru.dortavo.smarthome.features.rooms.domain.RoomsRepository;

public final class ApplyNameUseCase_Factory implements Factory<ApplyNameUseCase> {
  /**
   * Providers are stored unresolved and nothing is fetched until get() runs, so a provider that
   * cannot supply its value fails only at that point, not when the factory is built.
   */
  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<RoomsRepository> roomsRepositoryProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<CamerasRepository> camerasRepositoryProvider;

  private final Provider<CreateAndChangeLocationUseCase> createAndChangeLocationUseCaseProvider;

  private final Provider<DoorOpenerRepository> doorOpenerRepositoryProvider;

  public ApplyNameUseCase_Factory(
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<RoomsRepository> roomsRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<CamerasRepository> camerasRepositoryProvider,
      Provider<CreateAndChangeLocationUseCase> createAndChangeLocationUseCaseProvider,
      Provider<DoorOpenerRepository> doorOpenerRepositoryProvider) {
    // Providers are not null-checked here; a null one only surfaces as a NullPointerException when
    // get() dereferences it.
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.roomsRepositoryProvider = roomsRepositoryProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.camerasRepositoryProvider = camerasRepositoryProvider;
    this.createAndChangeLocationUseCaseProvider = createAndChangeLocationUseCaseProvider;
    this.doorOpenerRepositoryProvider = doorOpenerRepositoryProvider;
  }

  @Override
  public ApplyNameUseCase get() {
    // Java evaluates these arguments left to right, so the locations repository is fetched first
    // and the door opener repository last. Whether each call yields a fresh or a shared object is
    // decided by the provider, not here.
    return newInstance(locationsRepositoryProvider.get(), roomsRepositoryProvider.get(), devicesRepositoryProvider.get(), camerasRepositoryProvider.get(), createAndChangeLocationUseCaseProvider.get(), doorOpenerRepositoryProvider.get());
  }

  public static ApplyNameUseCase_Factory create(
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<RoomsRepository> roomsRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<CamerasRepository> camerasRepositoryProvider,
      Provider<CreateAndChangeLocationUseCase> createAndChangeLocationUseCaseProvider,
      Provider<DoorOpenerRepository> doorOpenerRepositoryProvider) {
    // Same as calling the constructor directly; it adds no checks or caching.
    return new ApplyNameUseCase_Factory(locationsRepositoryProvider, roomsRepositoryProvider, devicesRepositoryProvider, camerasRepositoryProvider, createAndChangeLocationUseCaseProvider, doorOpenerRepositoryProvider);
  }

  public static ApplyNameUseCase newInstance(LocationsRepository locationsRepository,
      RoomsRepository roomsRepository, DevicesRepository devicesRepository,
      CamerasRepository camerasRepository, CreateAndChangeLocationUseCase createAndChangeLocationUseCase,
      DoorOpenerRepository doorOpenerRepository) {
    // Lets a caller build the use case from already-resolved objects; each call creates a new
    // ApplyNameUseCase.
    return new ApplyNameUseCase(locationsRepository, roomsRepository, devicesRepository, camerasRepository, createAndChangeLocationUseCase, doorOpenerRepository);
  }
}
