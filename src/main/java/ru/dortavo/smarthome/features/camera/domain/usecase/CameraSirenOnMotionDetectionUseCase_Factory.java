/*
 * Builds CameraSirenOnMotionDetectionUseCase instances from a cameras repository and a devices
 * repository. The factory holds one provider for each. Every get() resolves both and hands them,
 * cameras first, to newInstance. The static create() builds the factory from the same two
 * providers, and newInstance() accepts resolved repositories directly.
 */
package ru.dortavo.smarthome.features.camera.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.camera.domain.CamerasRepository;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;

public final class CameraSirenOnMotionDetectionUseCase_Factory implements Factory<CameraSirenOnMotionDetectionUseCase> {
  private final Provider<CamerasRepository> camerasRepositoryProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  public CameraSirenOnMotionDetectionUseCase_Factory(
      Provider<CamerasRepository> camerasRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider) {
    this.camerasRepositoryProvider = camerasRepositoryProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
  }

  @Override
  public CameraSirenOnMotionDetectionUseCase get() {
    // Both providers are resolved anew each time, so every call gives a distinct use case.
    return newInstance(camerasRepositoryProvider.get(), devicesRepositoryProvider.get());
  }

  public static CameraSirenOnMotionDetectionUseCase_Factory create(
      Provider<CamerasRepository> camerasRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider) {
    return new CameraSirenOnMotionDetectionUseCase_Factory(camerasRepositoryProvider, devicesRepositoryProvider);
  }

  /**
   * Direct construction path that takes already resolved repositories, with no provider lookup.
   */
  public static CameraSirenOnMotionDetectionUseCase newInstance(
      CamerasRepository camerasRepository, DevicesRepository devicesRepository) {
    return new CameraSirenOnMotionDetectionUseCase(camerasRepository, devicesRepository);
  }
}
