/*
 * Builds SaveAreaDetectionUseCase instances for Dagger from a cameras repository provider and a
 * devices repository provider, which are kept unresolved until get.
 */
package ru.dortavo.smarthome.features.camera.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.camera.domain.CamerasRepository;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;

public final class SaveAreaDetectionUseCase_Factory implements Factory<SaveAreaDetectionUseCase> {
  private final Provider<CamerasRepository> camerasRepositoryProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  public SaveAreaDetectionUseCase_Factory(Provider<CamerasRepository> camerasRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider) {
    this.camerasRepositoryProvider = camerasRepositoryProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
  }

  @Override
  public SaveAreaDetectionUseCase get() {
    // Arguments are evaluated left to right, so the cameras provider runs first; if it throws, the
    // devices provider is never asked. Each successful call yields a new use case.
    return newInstance(camerasRepositoryProvider.get(), devicesRepositoryProvider.get());
  }

  public static SaveAreaDetectionUseCase_Factory create(
      Provider<CamerasRepository> camerasRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider) {
    return new SaveAreaDetectionUseCase_Factory(camerasRepositoryProvider, devicesRepositoryProvider);
  }

  /**
   * Reached from get, and usable directly by code that already has both repositories.
   */
  public static SaveAreaDetectionUseCase newInstance(CamerasRepository camerasRepository,
      DevicesRepository devicesRepository) {
    return new SaveAreaDetectionUseCase(camerasRepository, devicesRepository);
  }
}
