/*
 * Supplies VerifyCameraIsOnline objects to Dagger: the factory keeps a provider of
 * CamerasRepository, and each get call asks it for a repository and builds a new
 * VerifyCameraIsOnline around it.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.camera.domain.CamerasRepository;

public final class VerifyCameraIsOnline_Factory implements Factory<VerifyCameraIsOnline> {
  private final Provider<CamerasRepository> repositoryProvider;

  public VerifyCameraIsOnline_Factory(Provider<CamerasRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VerifyCameraIsOnline get() {
    // The repository is fetched when get is called, not in the constructor, so the provider is
    // consulted only when an instance is needed.
    return newInstance(repositoryProvider.get());
  }

  public static VerifyCameraIsOnline_Factory create(
      Provider<CamerasRepository> repositoryProvider) {
    return new VerifyCameraIsOnline_Factory(repositoryProvider);
  }

  public static VerifyCameraIsOnline newInstance(CamerasRepository repository) {
    return new VerifyCameraIsOnline(repository);
  }
}
