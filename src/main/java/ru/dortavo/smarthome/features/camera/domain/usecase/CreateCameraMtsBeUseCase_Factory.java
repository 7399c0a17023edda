/*
 * Builds CreateCameraMtsBeUseCase instances for Dagger from providers of devices, locations,
 * created-camera holder and socket event dependencies. create and the constructor only store the
 * providers. get resolves all four and passes them to newInstance, which calls the use case
 * constructor.
 */
package ru.dortavo.smarthome.features.camera.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.socket.domain.SocketEventRepository;
import ru.dortavo.smarthome.features.camera.domain.CreatedCameraHolder;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;

public final class CreateCameraMtsBeUseCase_Factory implements Factory<CreateCameraMtsBeUseCase> {
  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<CreatedCameraHolder> createdCameraHolderProvider;

  private final Provider<SocketEventRepository> socketEventRepositoryProvider;

  public CreateCameraMtsBeUseCase_Factory(Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<CreatedCameraHolder> createdCameraHolderProvider,
      Provider<SocketEventRepository> socketEventRepositoryProvider) {
    // The providers are neither null-checked nor resolved here, so a null one surfaces as a
    // NullPointerException on the first get.
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.createdCameraHolderProvider = createdCameraHolderProvider;
    this.socketEventRepositoryProvider = socketEventRepositoryProvider;
  }

  @Override
  public CreateCameraMtsBeUseCase get() {
    // Each call fetches fresh values from all four providers and builds a new use case. This use
    // case and CheckCameraStatusUseCase both receive a CreatedCameraHolder through a provider, and
    // they see the same holder only if its binding returns a shared instance.
    return newInstance(devicesRepositoryProvider.get(), locationsRepositoryProvider.get(), createdCameraHolderProvider.get(), socketEventRepositoryProvider.get());
  }

  public static CreateCameraMtsBeUseCase_Factory create(
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<CreatedCameraHolder> createdCameraHolderProvider,
      Provider<SocketEventRepository> socketEventRepositoryProvider) {
    return new CreateCameraMtsBeUseCase_Factory(devicesRepositoryProvider, locationsRepositoryProvider, createdCameraHolderProvider, socketEventRepositoryProvider);
  }

  /**
   * Static, so a caller holding the four dependencies can build the use case without a factory
   * object; get goes through it as well.
   */
  public static CreateCameraMtsBeUseCase newInstance(DevicesRepository devicesRepository,
      LocationsRepository locationsRepository, CreatedCameraHolder createdCameraHolder,
      SocketEventRepository socketEventRepository) {
    return new CreateCameraMtsBeUseCase(devicesRepository, locationsRepository, createdCameraHolder, socketEventRepository);
  }
}
