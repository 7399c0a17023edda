/*
 * Produces CameraEnableFaceRecognitionUseCase objects from a cameras repository and a faces
 * repository. The two providers are fixed when the factory is built, through the constructor or
 * create(). Each get() resolves both of them and forwards the results, cameras then faces, to
 * newInstance, which invokes the use case constructor with that same argument order.
 */
package ru.dortavo.smarthome.features.camera.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.camera.domain.CamerasRepository;
import ru.dortavo.smarthome.features.camera.face.domain.FacesRepository;

public final class CameraEnableFaceRecognitionUseCase_Factory implements Factory<CameraEnableFaceRecognitionUseCase> {
  private final Provider<CamerasRepository> camerasRepositoryProvider;

  private final Provider<FacesRepository> facesRepositoryProvider;

  public CameraEnableFaceRecognitionUseCase_Factory(
      Provider<CamerasRepository> camerasRepositoryProvider,
      Provider<FacesRepository> facesRepositoryProvider) {
    this.camerasRepositoryProvider = camerasRepositoryProvider;
    this.facesRepositoryProvider = facesRepositoryProvider;
  }

  @Override
  public CameraEnableFaceRecognitionUseCase get() {
    // Resolves both providers each time, so repeated calls return distinct use case objects.
    return newInstance(camerasRepositoryProvider.get(), facesRepositoryProvider.get());
  }

  public static CameraEnableFaceRecognitionUseCase_Factory create(
      Provider<CamerasRepository> camerasRepositoryProvider,
      Provider<FacesRepository> facesRepositoryProvider) {
    return new CameraEnableFaceRecognitionUseCase_Factory(camerasRepositoryProvider, facesRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold both repositories.
   */
  public static CameraEnableFaceRecognitionUseCase newInstance(
      CamerasRepository camerasRepository, FacesRepository facesRepository) {
    return new CameraEnableFaceRecognitionUseCase(camerasRepository, facesRepository);
  }
}
