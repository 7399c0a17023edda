/*
 * Supplies CameraSoundDetectionUseCase objects built on a cameras repository and a devices
 * repository. Both providers are stored once. Each get() resolves them and forwards the results to
 * newInstance in cameras-then-devices order, which is the order the use case constructor expects.
 * create() and newInstance() offer static paths to the factory and to the use case.
 */
package ru.dortavo.smarthome.features.camera.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.camera.domain.CamerasRepository;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;

public final class CameraSoundDetectionUseCase_Factory implements Factory<CameraSoundDetectionUseCase> {
  private final Provider<CamerasRepository> camerasRepositoryProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  public CameraSoundDetectionUseCase_Factory(Provider<CamerasRepository> camerasRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider) {
    this.camerasRepositoryProvider = camerasRepositoryProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
  }

  @Override
  public CameraSoundDetectionUseCase get() {
    // Returns a new use case each call, because no resolved dependency or result is kept.
    return newInstance(camerasRepositoryProvider.get(), devicesRepositoryProvider.get());
  }

  public static CameraSoundDetectionUseCase_Factory create(
      Provider<CamerasRepository> camerasRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider) {
    return new CameraSoundDetectionUseCase_Factory(camerasRepositoryProvider, devicesRepositoryProvider);
  }

  public static CameraSoundDetectionUseCase newInstance(CamerasRepository camerasRepository,
      DevicesRepository devicesRepository) {
    return new CameraSoundDetectionUseCase(camerasRepository, devicesRepository);
  }
}
