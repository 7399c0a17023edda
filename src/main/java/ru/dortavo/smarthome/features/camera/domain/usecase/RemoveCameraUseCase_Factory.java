/*
 * Builds RemoveCameraUseCase instances for Dagger from providers of a cameras repository, a
 * devices repository and a features preferences store. The constructor and create only keep the
 * providers. get resolves all three and hands them to newInstance, which calls the use case
 * constructor in that same order.
 */
package ru.dortavo.smarthome.features.camera.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore;
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;

public final class RemoveCameraUseCase_Factory implements Factory<RemoveCameraUseCase> {
  private final Provider<CamerasRepository> camerasRepositoryProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<FeaturesPreferencesStore> featurePreferencesStoreProvider;

  public RemoveCameraUseCase_Factory(Provider<CamerasRepository> camerasRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<FeaturesPreferencesStore> featurePreferencesStoreProvider) {
    this.camerasRepositoryProvider = camerasRepositoryProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.featurePreferencesStoreProvider = featurePreferencesStoreProvider;
  }

  @Override
  public RemoveCameraUseCase get() {
    // Fetches all three values on every call and returns a new use case. A provider that throws
    // aborts the call before any use case is built.
    return newInstance(camerasRepositoryProvider.get(), devicesRepositoryProvider.get(), featurePreferencesStoreProvider.get());
  }

  public static RemoveCameraUseCase_Factory create(
      Provider<CamerasRepository> camerasRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<FeaturesPreferencesStore> featurePreferencesStoreProvider) {
    return new RemoveCameraUseCase_Factory(camerasRepositoryProvider, devicesRepositoryProvider, featurePreferencesStoreProvider);
  }

  /**
   * Static path for callers that hold the dependencies directly, bypassing the providers.
   */
  public static RemoveCameraUseCase newInstance(CamerasRepository camerasRepository,
      DevicesRepository devicesRepository, FeaturesPreferencesStore featurePreferencesStore) {
    return new RemoveCameraUseCase(camerasRepository, devicesRepository, featurePreferencesStore);
  }
}
