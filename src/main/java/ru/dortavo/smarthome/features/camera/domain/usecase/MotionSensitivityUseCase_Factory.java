/*
 * Builds MotionSensitivityUseCase instances for Dagger from a camera repository provider and a
 * devices repository provider. Both are resolved only inside get and handed to newInstance.
 */
package ru.dortavo.smarthome.features.camera.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.camera.domain.CamerasRepository;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;

public final class MotionSensitivityUseCase_Factory implements Factory<MotionSensitivityUseCase> {
  private final Provider<CamerasRepository> cameraRepositoryProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  public MotionSensitivityUseCase_Factory(Provider<CamerasRepository> cameraRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider) {
    this.cameraRepositoryProvider = cameraRepositoryProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
  }

  @Override
  public MotionSensitivityUseCase get() {
    // A new use case is built on every call, with the camera repository first and the devices
    // repository second, matching the constructor.
    return newInstance(cameraRepositoryProvider.get(), devicesRepositoryProvider.get());
  }

  public static MotionSensitivityUseCase_Factory create(
      Provider<CamerasRepository> cameraRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider) {
    return new MotionSensitivityUseCase_Factory(cameraRepositoryProvider, devicesRepositoryProvider);
  }

  /**
   * Lets code that already holds both repositories construct the use case without providers.
   */
  public static MotionSensitivityUseCase newInstance(CamerasRepository cameraRepository,
      DevicesRepository devicesRepository) {
    return new MotionSensitivityUseCase(cameraRepository, devicesRepository);
  }
}
