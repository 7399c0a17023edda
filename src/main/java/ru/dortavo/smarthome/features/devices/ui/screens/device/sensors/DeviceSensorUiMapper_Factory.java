/*
 * Supplies DeviceSensorUiMapper objects for dependency injection. The factory keeps a
 * ResourcesProvider provider, and get resolves it on every call and passes the result to
 * newInstance, which runs the mapper's one-argument constructor.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.sensors;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;

public final class DeviceSensorUiMapper_Factory implements Factory<DeviceSensorUiMapper> {
  private final Provider<ResourcesProvider> resourcesProvider;

  public DeviceSensorUiMapper_Factory(Provider<ResourcesProvider> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public DeviceSensorUiMapper get() {
    // The provider is asked again on each call, so whether two mappers share one ResourcesProvider
    // depends on how that provider is bound.
    return newInstance(resourcesProvider.get());
  }

  public static DeviceSensorUiMapper_Factory create(Provider<ResourcesProvider> resourcesProvider) {
    return new DeviceSensorUiMapper_Factory(resourcesProvider);
  }

  public static DeviceSensorUiMapper newInstance(ResourcesProvider resourcesProvider) {
    return new DeviceSensorUiMapper(resourcesProvider);
  }
}
