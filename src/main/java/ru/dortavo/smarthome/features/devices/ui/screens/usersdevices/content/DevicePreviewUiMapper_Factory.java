/*
 * Builds DevicePreviewUiMapper instances from a DevicesRepository, a FeatureToggle and a
 * ResourcesProvider. create only stores the three providers and resolves nothing. The dependencies
 * are read when get is called, and get hands them to newInstance, which calls the mapper's
 * constructor. Each get call makes a new mapper.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.usersdevices.content;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;

public final class DevicePreviewUiMapper_Factory implements Factory<DevicePreviewUiMapper> {
  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<FeatureToggle> featureToggleProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  public DevicePreviewUiMapper_Factory(Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<FeatureToggle> featureToggleProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public DevicePreviewUiMapper get() {
    // The arguments follow the mapper's constructor order: repository, then toggle, then
    // resources. If the constructor's parameters change, this call and newInstance must change
    // with it.
    return newInstance(devicesRepositoryProvider.get(), featureToggleProvider.get(), resourcesProvider.get());
  }

  public static DevicePreviewUiMapper_Factory create(
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<FeatureToggle> featureToggleProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    return new DevicePreviewUiMapper_Factory(devicesRepositoryProvider, featureToggleProvider, resourcesProvider);
  }

  /**
   * This lets callers that already hold the three values build a mapper directly, without going
   * through providers.
   */
  public static DevicePreviewUiMapper newInstance(DevicesRepository devicesRepository,
      FeatureToggle featureToggle, ResourcesProvider resourcesProvider) {
    return new DevicePreviewUiMapper(devicesRepository, featureToggle, resourcesProvider);
  }
}
