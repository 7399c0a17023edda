/*
 * Builds CameraNotificationOnEventsUseCase objects from a cameras repository and a devices
 * repository. The constructor or create() stores the two providers. Each get() resolves both and
 * forwards them, cameras first, to newInstance, which calls the use case constructor with that
 * same order.
 */
package ru.dortavo.smarthome.features.camera.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.camera.domain.CamerasRepository;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;

public final class CameraNotificationOnEventsUseCase_Factory implements Factory<CameraNotificationOnEventsUseCase> {
  private final Provider<CamerasRepository> camerasRepositoryProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  public CameraNotificationOnEventsUseCase_Factory(
      Provider<CamerasRepository> camerasRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider) {
    this.camerasRepositoryProvider = camerasRepositoryProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
  }

  @Override
  public CameraNotificationOnEventsUseCase get() {
    // No instance is reused between calls; both providers are resolved again every time.
    return newInstance(camerasRepositoryProvider.get(), devicesRepositoryProvider.get());
  }

  public static CameraNotificationOnEventsUseCase_Factory create(
      Provider<CamerasRepository> camerasRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider) {
    return new CameraNotificationOnEventsUseCase_Factory(camerasRepositoryProvider, devicesRepositoryProvider);
  }

  /**
   * Construction path for callers that have the two repositories at hand and do not need
   * providers.
   */
  public static CameraNotificationOnEventsUseCase newInstance(
      CamerasRepository camerasRepository, DevicesRepository devicesRepository) {
    return new CameraNotificationOnEventsUseCase(camerasRepository, devicesRepository);
  }
}
