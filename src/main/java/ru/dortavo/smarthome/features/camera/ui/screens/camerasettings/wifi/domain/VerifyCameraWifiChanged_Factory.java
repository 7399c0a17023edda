/*
 * Supplies VerifyCameraWifiChanged objects to Dagger by pairing a stored CamerasRepository
 * provider with a static constructor helper; get reads the provider and passes the result to
 * newInstance.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.camera.domain.CamerasRepository;

public final class VerifyCameraWifiChanged_Factory implements Factory<VerifyCameraWifiChanged> {
  private final Provider<CamerasRepository> repositoryProvider;

  public VerifyCameraWifiChanged_Factory(Provider<CamerasRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VerifyCameraWifiChanged get() {
    return newInstance(repositoryProvider.get());
  }

  public static VerifyCameraWifiChanged_Factory create(
      Provider<CamerasRepository> repositoryProvider) {
    return new VerifyCameraWifiChanged_Factory(repositoryProvider);
  }

  /**
   * Builds the object straight from an already resolved repository, so a caller can create one
   * without holding a Provider.
   */
  public static VerifyCameraWifiChanged newInstance(CamerasRepository repository) {
    return new VerifyCameraWifiChanged(repository);
  }
}
