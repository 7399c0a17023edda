/*
 * Builds a DoorOpenerDeviceConnectUiResolver from a single ResourcesProvider;
 * DoorOpenerConnectViewModel_Factory receives this type through its uiResolverProvider. This
 * factory adds no step after construction.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.bluedevflow.connect;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;

public final class DoorOpenerDeviceConnectUiResolver_Factory implements Factory<DoorOpenerDeviceConnectUiResolver> {
  private final Provider<ResourcesProvider> resourcesProvider;

  public DoorOpenerDeviceConnectUiResolver_Factory(Provider<ResourcesProvider> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public DoorOpenerDeviceConnectUiResolver get() {
    // Queries the provider on each call and returns a new resolver rather than reusing an earlier
    // one.
    return newInstance(resourcesProvider.get());
  }

  public static DoorOpenerDeviceConnectUiResolver_Factory create(
      Provider<ResourcesProvider> resourcesProvider) {
    return new DoorOpenerDeviceConnectUiResolver_Factory(resourcesProvider);
  }

  public static DoorOpenerDeviceConnectUiResolver newInstance(ResourcesProvider resourcesProvider) {
    return new DoorOpenerDeviceConnectUiResolver(resourcesProvider);
  }
}
