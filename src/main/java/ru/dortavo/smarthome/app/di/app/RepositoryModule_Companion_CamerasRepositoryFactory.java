/*
 * Supplies a CamerasRepository by passing the CameraApi from its provider to
 * RepositoryModule.Companion.camerasRepository. It uses no module instance and caches nothing.
 */
package ru.dortavo.smarthome.app.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.camera.CameraApi;
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository;

public final class RepositoryModule_Companion_CamerasRepositoryFactory implements Factory<CamerasRepository> {
  private final Provider<CameraApi> cameraApiProvider;

  public RepositoryModule_Companion_CamerasRepositoryFactory(
      Provider<CameraApi> cameraApiProvider) {
    this.cameraApiProvider = cameraApiProvider;
  }

  @Override
  public CamerasRepository get() {
    // The provider is asked for a CameraApi at this point, so building the factory does not
    // request one.
    return camerasRepository(cameraApiProvider.get());
  }

  public static RepositoryModule_Companion_CamerasRepositoryFactory create(
      Provider<CameraApi> cameraApiProvider) {
    // Equivalent to calling the constructor with the same provider.
    return new RepositoryModule_Companion_CamerasRepositoryFactory(cameraApiProvider);
  }

  public static CamerasRepository camerasRepository(CameraApi cameraApi) {
    // Throws a NullPointerException through Dagger's check if the companion returns null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.Companion.camerasRepository(cameraApi));
  }
}
