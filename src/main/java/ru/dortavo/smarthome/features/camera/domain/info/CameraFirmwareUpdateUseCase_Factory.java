/*
 * Supplies CameraFirmwareUpdateUseCase instances to Dagger, wiring in the cameras, devices and
 * integration repositories. The providers are stored once in final fields, and get pulls one value
 * from each and passes them through newInstance to the constructor in the order cameras, devices,
 * integration.
 */
package ru.dortavo.smarthome.features.camera.domain.info;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.camera.domain.CamerasRepository;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;
import ru.dortavo.smarthome.features.devices.domain.IntegrationRepository;

public final class CameraFirmwareUpdateUseCase_Factory implements Factory<CameraFirmwareUpdateUseCase> {
  private final Provider<CamerasRepository> camerasRepositoryProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<IntegrationRepository> integrationRepositoryProvider;

  public CameraFirmwareUpdateUseCase_Factory(Provider<CamerasRepository> camerasRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<IntegrationRepository> integrationRepositoryProvider) {
    this.camerasRepositoryProvider = camerasRepositoryProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.integrationRepositoryProvider = integrationRepositoryProvider;
  }

  @Override
  public CameraFirmwareUpdateUseCase get() {
    // Provider results are fetched on every call rather than cached here, so two calls share a
    // repository only if its provider returns the same object.
    return newInstance(camerasRepositoryProvider.get(), devicesRepositoryProvider.get(), integrationRepositoryProvider.get());
  }

  public static CameraFirmwareUpdateUseCase_Factory create(
      Provider<CamerasRepository> camerasRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<IntegrationRepository> integrationRepositoryProvider) {
    // Static entry point equal to calling the constructor directly.
    return new CameraFirmwareUpdateUseCase_Factory(camerasRepositoryProvider, devicesRepositoryProvider, integrationRepositoryProvider);
  }

  public static CameraFirmwareUpdateUseCase newInstance(CamerasRepository camerasRepository,
      DevicesRepository devicesRepository, IntegrationRepository integrationRepository) {
    // Direct construction path for callers that already hold resolved repositories.
    return new CameraFirmwareUpdateUseCase(camerasRepository, devicesRepository, integrationRepository);
  }
}
