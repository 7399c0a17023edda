/*
 * Creates a CameraTracker from a single CamerasRepository provider, resolving the repository only
 * when get is called, so each get call builds a new tracker around whatever the provider returns.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.camera.domain.CamerasRepository;

public final class CameraTracker_Factory implements Factory<CameraTracker> {
  private final Provider<CamerasRepository> cameraRepositoryProvider;

  public CameraTracker_Factory(Provider<CamerasRepository> cameraRepositoryProvider) {
    this.cameraRepositoryProvider = cameraRepositoryProvider;
  }

  @Override
  public CameraTracker get() {
    return newInstance(cameraRepositoryProvider.get());
  }

  public static CameraTracker_Factory create(
      Provider<CamerasRepository> cameraRepositoryProvider) {
    return new CameraTracker_Factory(cameraRepositoryProvider);
  }

  /**
   * Builds a tracker directly from a repository that is already at hand.
   */
  public static CameraTracker newInstance(CamerasRepository cameraRepository) {
    return new CameraTracker(cameraRepository);
  }
}
