/*
 * Builds NotificationOnCameraOfflineUseCase instances for Dagger. It holds providers for a cameras
 * repository and a devices repository and resolves them only when get is called.
 */
package ru.dortavo.smarthome.features.camera.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.camera.domain.CamerasRepository;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;

public final class NotificationOnCameraOfflineUseCase_Factory implements Factory<NotificationOnCameraOfflineUseCase> {
  private final Provider<CamerasRepository> camerasRepositoryProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  public NotificationOnCameraOfflineUseCase_Factory(
      Provider<CamerasRepository> camerasRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider) {
    // The providers are stored unresolved, so wiring this factory does not call either provider.
    this.camerasRepositoryProvider = camerasRepositoryProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
  }

  @Override
  public NotificationOnCameraOfflineUseCase get() {
    // Each call asks both providers for values and builds a new use case through newInstance. The
    // same two dependencies therefore reach the constructor whether the caller uses get or calls
    // newInstance directly.
    return newInstance(camerasRepositoryProvider.get(), devicesRepositoryProvider.get());
  }

  public static NotificationOnCameraOfflineUseCase_Factory create(
      Provider<CamerasRepository> camerasRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider) {
    return new NotificationOnCameraOfflineUseCase_Factory(camerasRepositoryProvider, devicesRepositoryProvider);
  }

  public static NotificationOnCameraOfflineUseCase newInstance(
      CamerasRepository camerasRepository, DevicesRepository devicesRepository) {
    return new NotificationOnCameraOfflineUseCase(camerasRepository, devicesRepository);
  }
}
