/*
 * Builds CameraEnableMotionDetectionUseCase objects from cameras, faces and devices repositories.
 * One provider is held for each dependency. Every get() resolves all three and passes them to
 * newInstance as cameras, faces, devices. That sequence differs from the human detection factory,
 * which places devices before faces, so the two argument lists are not interchangeable.
 */
package ru.dortavo.smarthome.features.camera.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.camera.domain.CamerasRepository;
import ru.dortavo.smarthome.features.camera.face.domain.FacesRepository;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;

public final class CameraEnableMotionDetectionUseCase_Factory implements Factory<CameraEnableMotionDetectionUseCase> {
  private final Provider<CamerasRepository> camerasRepositoryProvider;

  private final Provider<FacesRepository> facesRepositoryProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  public CameraEnableMotionDetectionUseCase_Factory(
      Provider<CamerasRepository> camerasRepositoryProvider,
      Provider<FacesRepository> facesRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider) {
    this.camerasRepositoryProvider = camerasRepositoryProvider;
    this.facesRepositoryProvider = facesRepositoryProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
  }

  @Override
  public CameraEnableMotionDetectionUseCase get() {
    // Each call resolves every provider and returns a fresh use case object.
    return newInstance(camerasRepositoryProvider.get(), facesRepositoryProvider.get(), devicesRepositoryProvider.get());
  }

  /**
   * The arguments follow the constructor order, cameras, faces, devices, and go straight to the
   * new factory.
   */
  public static CameraEnableMotionDetectionUseCase_Factory create(
      Provider<CamerasRepository> camerasRepositoryProvider,
      Provider<FacesRepository> facesRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider) {
    return new CameraEnableMotionDetectionUseCase_Factory(camerasRepositoryProvider, facesRepositoryProvider, devicesRepositoryProvider);
  }

  /**
   * Static path for callers that already hold the three repositories; the values go to the
   * constructor in the order given.
   */
  public static CameraEnableMotionDetectionUseCase newInstance(
      CamerasRepository camerasRepository, FacesRepository facesRepository,
      DevicesRepository devicesRepository) {
    return new CameraEnableMotionDetectionUseCase(camerasRepository, facesRepository, devicesRepository);
  }
}
