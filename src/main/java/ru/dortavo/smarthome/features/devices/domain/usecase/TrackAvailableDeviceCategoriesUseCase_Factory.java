/*
 * Creates TrackAvailableDeviceCategoriesUseCase objects from the devices repository and the
 * feature toggle source. Both dependencies arrive as providers and are resolved only inside get(),
 * which passes them through the static newInstance to the constructor.
 */
package ru.dortavo.smarthome.features.devices.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;

public final class TrackAvailableDeviceCategoriesUseCase_Factory implements Factory<TrackAvailableDeviceCategoriesUseCase> {
  private final Provider<DevicesRepository> devicesRepositoryProvider;

  /**
   * Supplies the FeatureToggle handed to each new use case as its second argument.
   */
  private final Provider<FeatureToggle> featureToggleProvider;

  public TrackAvailableDeviceCategoriesUseCase_Factory(
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<FeatureToggle> featureToggleProvider) {
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.featureToggleProvider = featureToggleProvider;
  }

  @Override
  public TrackAvailableDeviceCategoriesUseCase get() {
    // The toggle is read from its provider at the moment of construction, so each use case gets
    // the FeatureToggle instance the provider returns for that call.
    return newInstance(devicesRepositoryProvider.get(), featureToggleProvider.get());
  }

  public static TrackAvailableDeviceCategoriesUseCase_Factory create(
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<FeatureToggle> featureToggleProvider) {
    return new TrackAvailableDeviceCategoriesUseCase_Factory(devicesRepositoryProvider, featureToggleProvider);
  }

  public static TrackAvailableDeviceCategoriesUseCase newInstance(
      DevicesRepository devicesRepository, FeatureToggle featureToggle) {
    return new TrackAvailableDeviceCategoriesUseCase(devicesRepository, featureToggle);
  }
}
