/*
 * Produces VideoSessionUseCase objects for Dagger from a CamerasRepository provider and a
 * DevicesRepository provider; get resolves both and calls the constructor via newInstance.
 */
package ru.dortavo.smarthome.features.camera.domain.live;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.camera.domain.CamerasRepository;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;

public final class VideoSessionUseCase_Factory implements Factory<VideoSessionUseCase> {
  private final Provider<CamerasRepository> camerasRepositoryProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  public VideoSessionUseCase_Factory(Provider<CamerasRepository> camerasRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider) {
    this.camerasRepositoryProvider = camerasRepositoryProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
  }

  @Override
  public VideoSessionUseCase get() {
    // Each call yields a new use case, with both repositories asked again from their providers,
    // cameras first.
    return newInstance(camerasRepositoryProvider.get(), devicesRepositoryProvider.get());
  }

  public static VideoSessionUseCase_Factory create(
      Provider<CamerasRepository> camerasRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider) {
    // Static equivalent of the constructor, keeping the providers without checks.
    return new VideoSessionUseCase_Factory(camerasRepositoryProvider, devicesRepositoryProvider);
  }

  public static VideoSessionUseCase newInstance(CamerasRepository camerasRepository,
      DevicesRepository devicesRepository) {
    // Builds the use case directly when both repositories are already available.
    return new VideoSessionUseCase(camerasRepository, devicesRepository);
  }
}
