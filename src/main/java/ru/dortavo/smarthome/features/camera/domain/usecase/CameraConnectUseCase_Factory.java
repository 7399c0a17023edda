/*
 * Supplies CameraConnectUseCase instances built around one cameras repository. Each get() resolves
 * the stored provider and passes the result to newInstance.
 */
package ru.dortavo.smarthome.features.camera.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.camera.domain.CamerasRepository;

public final class CameraConnectUseCase_Factory implements Factory<CameraConnectUseCase> {
  private final Provider<CamerasRepository> repositoryProvider;

  public CameraConnectUseCase_Factory(Provider<CamerasRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CameraConnectUseCase get() {
    // Produces a new use case on every call; the repository it receives is whatever the provider
    // returns at that moment.
    return newInstance(repositoryProvider.get());
  }

  public static CameraConnectUseCase_Factory create(
      Provider<CamerasRepository> repositoryProvider) {
    return new CameraConnectUseCase_Factory(repositoryProvider);
  }

  public static CameraConnectUseCase newInstance(CamerasRepository repository) {
    return new CameraConnectUseCase(repository);
  }
}
