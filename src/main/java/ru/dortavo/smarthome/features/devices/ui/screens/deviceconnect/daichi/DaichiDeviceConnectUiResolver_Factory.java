/*
 * Produces a DaichiDeviceConnectUiResolver whose only dependency, a ResourcesProvider, is passed
 * to its constructor. There is no member injection step, so the object returned by get() is
 * complete as soon as it is built.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;

public final class DaichiDeviceConnectUiResolver_Factory implements Factory<DaichiDeviceConnectUiResolver> {
  private final Provider<ResourcesProvider> resourcesProvider;

  public DaichiDeviceConnectUiResolver_Factory(Provider<ResourcesProvider> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public DaichiDeviceConnectUiResolver get() {
    // The resources provider is asked once per get() call, and each call builds a new resolver.
    return newInstance(resourcesProvider.get());
  }

  public static DaichiDeviceConnectUiResolver_Factory create(
      Provider<ResourcesProvider> resourcesProvider) {
    return new DaichiDeviceConnectUiResolver_Factory(resourcesProvider);
  }

  public static DaichiDeviceConnectUiResolver newInstance(ResourcesProvider resourcesProvider) {
    return new DaichiDeviceConnectUiResolver(resourcesProvider);
  }
}
