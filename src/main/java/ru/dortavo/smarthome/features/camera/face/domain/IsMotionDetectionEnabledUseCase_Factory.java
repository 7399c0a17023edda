/*
 * Supplies IsMotionDetectionEnabledUseCase with its single CamerasRepository dependency: get()
 * resolves the provider and forwards the repository to newInstance, which calls the constructor.
 */
package ru.dortavo.smarthome.features.camera.face.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.camera.domain.CamerasRepository;

public final class IsMotionDetectionEnabledUseCase_Factory implements Factory<IsMotionDetectionEnabledUseCase> {
  private final Provider<CamerasRepository> camerasRepositoryProvider;

  public IsMotionDetectionEnabledUseCase_Factory(
      Provider<CamerasRepository> camerasRepositoryProvider) {
    this.camerasRepositoryProvider = camerasRepositoryProvider;
  }

  @Override
  public IsMotionDetectionEnabledUseCase get() {
    // The repository is looked up on every call, so each get() returns a new use case object.
    return newInstance(camerasRepositoryProvider.get());
  }

  public static IsMotionDetectionEnabledUseCase_Factory create(
      Provider<CamerasRepository> camerasRepositoryProvider) {
    return new IsMotionDetectionEnabledUseCase_Factory(camerasRepositoryProvider);
  }

  public static IsMotionDetectionEnabledUseCase newInstance(CamerasRepository camerasRepository) {
    // Lets a caller that already holds a repository build the use case directly.
    return new IsMotionDetectionEnabledUseCase(camerasRepository);
  }
}
