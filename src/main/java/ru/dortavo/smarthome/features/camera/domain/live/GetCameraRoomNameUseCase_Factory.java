/*
 * Supplies GetCameraRoomNameUseCase objects to Dagger from a DevicesRepository provider and a
 * CamerasRepository provider; get resolves them and calls the constructor through newInstance.
 */
package ru.dortavo.smarthome.features.camera.domain.live;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.camera.domain.CamerasRepository;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;

public final class GetCameraRoomNameUseCase_Factory implements Factory<GetCameraRoomNameUseCase> {
  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<CamerasRepository> camerasRepositoryProvider;

  public GetCameraRoomNameUseCase_Factory(Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<CamerasRepository> camerasRepositoryProvider) {
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.camerasRepositoryProvider = camerasRepositoryProvider;
  }

  @Override
  public GetCameraRoomNameUseCase get() {
    // Devices are resolved and passed first here, the reverse of the order used by
    // VideoSessionUseCase_Factory and BatteryCameraWakeUpUseCase_Factory.
    return newInstance(devicesRepositoryProvider.get(), camerasRepositoryProvider.get());
  }

  public static GetCameraRoomNameUseCase_Factory create(
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<CamerasRepository> camerasRepositoryProvider) {
    // Same as the constructor; the providers are stored unchecked.
    return new GetCameraRoomNameUseCase_Factory(devicesRepositoryProvider, camerasRepositoryProvider);
  }

  public static GetCameraRoomNameUseCase newInstance(DevicesRepository devicesRepository,
      CamerasRepository camerasRepository) {
    // Direct construction from already resolved repositories.
    return new GetCameraRoomNameUseCase(devicesRepository, camerasRepository);
  }
}
