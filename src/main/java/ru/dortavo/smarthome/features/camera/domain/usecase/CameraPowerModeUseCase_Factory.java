/*
 * Produces CameraPowerModeUseCase instances from a cameras repository provider and a devices
 * repository provider. The factory keeps both. Each get() resolves them and passes them to
 * newInstance as cameras, then devices. create() and newInstance() are static counterparts of the
 * constructor and of get().
 */
package ru.dortavo.smarthome.features.camera.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.camera.domain.CamerasRepository;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;

public final class CameraPowerModeUseCase_Factory implements Factory<CameraPowerModeUseCase> {
  private final Provider<CamerasRepository> camerasRepositoryProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  public CameraPowerModeUseCase_Factory(Provider<CamerasRepository> camerasRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider) {
    this.camerasRepositoryProvider = camerasRepositoryProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
  }

  @Override
  public CameraPowerModeUseCase get() {
    // Every call resolves both providers and returns a separate use case object.
    return newInstance(camerasRepositoryProvider.get(), devicesRepositoryProvider.get());
  }

  public static CameraPowerModeUseCase_Factory create(
      Provider<CamerasRepository> camerasRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider) {
    return new CameraPowerModeUseCase_Factory(camerasRepositoryProvider, devicesRepositoryProvider);
  }

  public static CameraPowerModeUseCase newInstance(CamerasRepository camerasRepository,
      DevicesRepository devicesRepository) {
    return new CameraPowerModeUseCase(camerasRepository, devicesRepository);
  }
}
