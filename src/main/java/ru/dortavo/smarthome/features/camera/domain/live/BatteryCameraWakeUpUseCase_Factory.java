/*
 * Produces BatteryCameraWakeUpUseCase objects for Dagger from a CamerasRepository provider and a
 * DevicesRepository provider; get resolves both and delegates to newInstance, which calls the
 * constructor.
 */
package ru.dortavo.smarthome.features.camera.domain.live;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.camera.domain.CamerasRepository;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;

public final class BatteryCameraWakeUpUseCase_Factory implements Factory<BatteryCameraWakeUpUseCase> {
  private final Provider<CamerasRepository> camerasRepositoryProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  public BatteryCameraWakeUpUseCase_Factory(Provider<CamerasRepository> camerasRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider) {
    this.camerasRepositoryProvider = camerasRepositoryProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
  }

  @Override
  public BatteryCameraWakeUpUseCase get() {
    // The cameras provider is asked before the devices provider, and an exception from either
    // stops construction.
    return newInstance(camerasRepositoryProvider.get(), devicesRepositoryProvider.get());
  }

  public static BatteryCameraWakeUpUseCase_Factory create(
      Provider<CamerasRepository> camerasRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider) {
    // Equivalent to the constructor; the providers are kept as given, without null checks.
    return new BatteryCameraWakeUpUseCase_Factory(camerasRepositoryProvider, devicesRepositoryProvider);
  }

  public static BatteryCameraWakeUpUseCase newInstance(CamerasRepository camerasRepository,
      DevicesRepository devicesRepository) {
    // Usable without providers when both repositories are already at hand.
    return new BatteryCameraWakeUpUseCase(camerasRepository, devicesRepository);
  }
}
