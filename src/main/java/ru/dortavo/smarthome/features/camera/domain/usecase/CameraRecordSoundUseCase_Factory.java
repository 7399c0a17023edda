/*
 * Creates CameraRecordSoundUseCase objects that need a cameras repository and a devices
 * repository. The two providers are stored at construction. Each get() resolves both and passes
 * them, cameras first, to newInstance, which calls the use case constructor. The static members
 * let callers bypass the instance constructor.
 */
package ru.dortavo.smarthome.features.camera.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.camera.domain.CamerasRepository;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;

public final class CameraRecordSoundUseCase_Factory implements Factory<CameraRecordSoundUseCase> {
  private final Provider<CamerasRepository> camerasRepositoryProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  public CameraRecordSoundUseCase_Factory(Provider<CamerasRepository> camerasRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider) {
    this.camerasRepositoryProvider = camerasRepositoryProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
  }

  @Override
  public CameraRecordSoundUseCase get() {
    // Dependencies are fetched on each call, so the result is never a previously returned
    // instance.
    return newInstance(camerasRepositoryProvider.get(), devicesRepositoryProvider.get());
  }

  public static CameraRecordSoundUseCase_Factory create(
      Provider<CamerasRepository> camerasRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider) {
    return new CameraRecordSoundUseCase_Factory(camerasRepositoryProvider, devicesRepositoryProvider);
  }

  public static CameraRecordSoundUseCase newInstance(CamerasRepository camerasRepository,
      DevicesRepository devicesRepository) {
    return new CameraRecordSoundUseCase(camerasRepository, devicesRepository);
  }
}
