/*
 * Creates CameraAudioSensitivityUseCase instances from a cameras repository provider and a devices
 * repository provider. The factory keeps the two providers, and on each get() it resolves both and
 * passes them, cameras first, to newInstance. The static create() and newInstance() let callers
 * build either the factory or the use case without going through the instance constructor.
 */
package ru.dortavo.smarthome.features.camera.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.camera.domain.CamerasRepository;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;

public final class CameraAudioSensitivityUseCase_Factory implements Factory<CameraAudioSensitivityUseCase> {
  private final Provider<CamerasRepository> camerasRepositoryProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  public CameraAudioSensitivityUseCase_Factory(Provider<CamerasRepository> camerasRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider) {
    this.camerasRepositoryProvider = camerasRepositoryProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
  }

  @Override
  public CameraAudioSensitivityUseCase get() {
    // The providers are resolved on every call, so each request yields a separate use case object.
    return newInstance(camerasRepositoryProvider.get(), devicesRepositoryProvider.get());
  }

  public static CameraAudioSensitivityUseCase_Factory create(
      Provider<CamerasRepository> camerasRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider) {
    return new CameraAudioSensitivityUseCase_Factory(camerasRepositoryProvider, devicesRepositoryProvider);
  }

  public static CameraAudioSensitivityUseCase newInstance(CamerasRepository camerasRepository,
      DevicesRepository devicesRepository) {
    return new CameraAudioSensitivityUseCase(camerasRepository, devicesRepository);
  }
}
