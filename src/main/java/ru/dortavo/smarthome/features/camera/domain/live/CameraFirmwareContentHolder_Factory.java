/*
 * Creates CameraFirmwareContentHolder objects for Dagger from the same three repository providers,
 * in the same order, that CameraFirmwareUpdateUseCase_Factory takes. The providers are set once in
 * final fields, and get resolves them and passes the results through newInstance to the holder's
 * constructor.
 */
package ru.dortavo.smarthome.features.camera.domain.live;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.camera.domain.CamerasRepository;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;
import ru.dortavo.smarthome.features.devices.domain.IntegrationRepository;

public final class CameraFirmwareContentHolder_Factory implements Factory<CameraFirmwareContentHolder> {
  private final Provider<CamerasRepository> camerasRepositoryProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<IntegrationRepository> integrationRepositoryProvider;

  public CameraFirmwareContentHolder_Factory(Provider<CamerasRepository> camerasRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<IntegrationRepository> integrationRepositoryProvider) {
    this.camerasRepositoryProvider = camerasRepositoryProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.integrationRepositoryProvider = integrationRepositoryProvider;
  }

  @Override
  public CameraFirmwareContentHolder get() {
    // A new holder is constructed on every call, since this factory keeps no instance of its own;
    // the repositories inside it are whatever the providers return at that moment.
    return newInstance(camerasRepositoryProvider.get(), devicesRepositoryProvider.get(), integrationRepositoryProvider.get());
  }

  public static CameraFirmwareContentHolder_Factory create(
      Provider<CamerasRepository> camerasRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<IntegrationRepository> integrationRepositoryProvider) {
    // Static form of the constructor, taking providers in the order cameras, devices, integration.
    return new CameraFirmwareContentHolder_Factory(camerasRepositoryProvider, devicesRepositoryProvider, integrationRepositoryProvider);
  }

  public static CameraFirmwareContentHolder newInstance(CamerasRepository camerasRepository,
      DevicesRepository devicesRepository, IntegrationRepository integrationRepository) {
    // Builds a holder straight from already resolved repositories, bypassing the providers.
    return new CameraFirmwareContentHolder(camerasRepository, devicesRepository, integrationRepository);
  }
}
