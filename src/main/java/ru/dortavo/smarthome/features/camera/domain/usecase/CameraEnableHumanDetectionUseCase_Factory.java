/*
 * Builds CameraEnableHumanDetectionUseCase objects from three repositories: cameras, devices and
 * faces. The factory stores one provider for each, and every get() resolves all three and passes
 * them to newInstance in the order cameras, devices, faces. The motion detection factory takes the
 * same three types but in a different order (cameras, faces, devices), so take care when copying
 * argument lists between the two.
 */
package ru.dortavo.smarthome.features.camera.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.camera.domain.CamerasRepository;
import ru.dortavo.smarthome.features.camera.face.domain.FacesRepository;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;

public final class CameraEnableHumanDetectionUseCase_Factory implements Factory<CameraEnableHumanDetectionUseCase> {
  private final Provider<CamerasRepository> camerasRepositoryProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<FacesRepository> facesRepositoryProvider;

  public CameraEnableHumanDetectionUseCase_Factory(
      Provider<CamerasRepository> camerasRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<FacesRepository> facesRepositoryProvider) {
    this.camerasRepositoryProvider = camerasRepositoryProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.facesRepositoryProvider = facesRepositoryProvider;
  }

  @Override
  public CameraEnableHumanDetectionUseCase get() {
    // All three providers are queried on every call, and nothing is kept between calls.
    return newInstance(camerasRepositoryProvider.get(), devicesRepositoryProvider.get(), facesRepositoryProvider.get());
  }

  /**
   * The parameter order matches the constructor: cameras, devices, faces.
   */
  public static CameraEnableHumanDetectionUseCase_Factory create(
      Provider<CamerasRepository> camerasRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<FacesRepository> facesRepositoryProvider) {
    return new CameraEnableHumanDetectionUseCase_Factory(camerasRepositoryProvider, devicesRepositoryProvider, facesRepositoryProvider);
  }

  /**
   * Its argument order must stay in step with the use case constructor, which receives the values
   * unchanged.
   */
  public static CameraEnableHumanDetectionUseCase newInstance(
      CamerasRepository camerasRepository, DevicesRepository devicesRepository,
      FacesRepository facesRepository) {
    return new CameraEnableHumanDetectionUseCase(camerasRepository, devicesRepository, facesRepository);
  }
}
