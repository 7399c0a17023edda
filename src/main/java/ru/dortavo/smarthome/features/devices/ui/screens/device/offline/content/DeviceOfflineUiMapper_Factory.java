/*
 * Supplies DeviceOfflineUiMapper objects for dependency injection. create wraps a
 * ResourcesProvider provider, and each get call pulls a ResourcesProvider from it and hands it to
 * newInstance, which calls the mapper's constructor.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.offline.content;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;

public final class DeviceOfflineUiMapper_Factory implements Factory<DeviceOfflineUiMapper> {
  private final Provider<ResourcesProvider> resourcesProvider;

  public DeviceOfflineUiMapper_Factory(Provider<ResourcesProvider> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public DeviceOfflineUiMapper get() {
    return newInstance(resourcesProvider.get());
  }

  public static DeviceOfflineUiMapper_Factory create(Provider<ResourcesProvider> resourcesProvider) {
    return new DeviceOfflineUiMapper_Factory(resourcesProvider);
  }

  /**
   * Builds the mapper from a ResourcesProvider that is already resolved, without going through any
   * provider.
   */
  public static DeviceOfflineUiMapper newInstance(ResourcesProvider resourcesProvider) {
    return new DeviceOfflineUiMapper(resourcesProvider);
  }
}
