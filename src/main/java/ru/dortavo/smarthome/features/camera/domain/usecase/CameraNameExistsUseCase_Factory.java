/*
 * Supplies CameraNameExistsUseCase instances that depend only on the cameras repository. Each
 * get() resolves the stored provider and hands the result to newInstance.
 */
package ru.dortavo.smarthome.features.camera.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.camera.domain.CamerasRepository;

public final class CameraNameExistsUseCase_Factory implements Factory<CameraNameExistsUseCase> {
  private final Provider<CamerasRepository> camerasRepositoryProvider;

  public CameraNameExistsUseCase_Factory(
      Provider<CamerasRepository> camerasRepositoryProvider) {
    this.camerasRepositoryProvider = camerasRepositoryProvider;
  }

  @Override
  public CameraNameExistsUseCase get() {
    // The provider is queried anew each time, so every call gets its own use case.
    return newInstance(camerasRepositoryProvider.get());
  }

  public static CameraNameExistsUseCase_Factory create(
      Provider<CamerasRepository> camerasRepositoryProvider) {
    return new CameraNameExistsUseCase_Factory(camerasRepositoryProvider);
  }

  /**
   * Lets callers that already hold a repository build the use case without a provider.
   */
  public static CameraNameExistsUseCase newInstance(CamerasRepository camerasRepository) {
    return new CameraNameExistsUseCase(camerasRepository);
  }
}
