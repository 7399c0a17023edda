/*
 * Creates CameraUpdateTimeZoneUseCase instances from a cameras repository and a devices
 * repository. The factory keeps the two providers. On each get() it resolves both and passes them,
 * cameras first, to newInstance, which invokes the use case constructor. The static create() and
 * newInstance() give callers ways to build the factory or the use case without the instance
 * constructor.
 */
package ru.dortavo.smarthome.features.camera.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.camera.domain.CamerasRepository;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;

public final class CameraUpdateTimeZoneUseCase_Factory implements Factory<CameraUpdateTimeZoneUseCase> {
  private final Provider<CamerasRepository> camerasRepositoryProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  public CameraUpdateTimeZoneUseCase_Factory(Provider<CamerasRepository> camerasRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider) {
    this.camerasRepositoryProvider = camerasRepositoryProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
  }

  @Override
  public CameraUpdateTimeZoneUseCase get() {
    // The providers are queried on every call, and each call yields a separate use case.
    return newInstance(camerasRepositoryProvider.get(), devicesRepositoryProvider.get());
  }

  public static CameraUpdateTimeZoneUseCase_Factory create(
      Provider<CamerasRepository> camerasRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider) {
    return new CameraUpdateTimeZoneUseCase_Factory(camerasRepositoryProvider, devicesRepositoryProvider);
  }

  /**
   * Callers that already hold both repositories can build the use case here directly.
   */
  public static CameraUpdateTimeZoneUseCase newInstance(CamerasRepository camerasRepository,
      DevicesRepository devicesRepository) {
    return new CameraUpdateTimeZoneUseCase(camerasRepository, devicesRepository);
  }
}
