/*
 * Creates CameraFlipPictureUseCase instances from a cameras repository provider and a devices
 * repository provider. The factory stores both providers. On each get() it resolves them and
 * passes them to newInstance with the cameras repository first. The static create() mirrors the
 * constructor, and the static newInstance() skips the providers entirely.
 */
package ru.dortavo.smarthome.features.camera.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.camera.domain.CamerasRepository;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;

public final class CameraFlipPictureUseCase_Factory implements Factory<CameraFlipPictureUseCase> {
  private final Provider<CamerasRepository> camerasRepositoryProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  public CameraFlipPictureUseCase_Factory(Provider<CamerasRepository> camerasRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider) {
    this.camerasRepositoryProvider = camerasRepositoryProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
  }

  @Override
  public CameraFlipPictureUseCase get() {
    // Because nothing is cached, two calls give two separate use case objects.
    return newInstance(camerasRepositoryProvider.get(), devicesRepositoryProvider.get());
  }

  public static CameraFlipPictureUseCase_Factory create(
      Provider<CamerasRepository> camerasRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider) {
    return new CameraFlipPictureUseCase_Factory(camerasRepositoryProvider, devicesRepositoryProvider);
  }

  public static CameraFlipPictureUseCase newInstance(CamerasRepository camerasRepository,
      DevicesRepository devicesRepository) {
    return new CameraFlipPictureUseCase(camerasRepository, devicesRepository);
  }
}
