/*
 * Builds ZigbeeDeviceConnectUiResolver objects for Dagger from a resources provider and an
 * analytics tracker. get asks both providers for values when it is called and passes them to
 * newInstance, which is the one place the constructor is called. Code that has plain values
 * instead of providers can call newInstance directly.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.zigbeeflow;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;

public final class ZigbeeDeviceConnectUiResolver_Factory implements Factory<ZigbeeDeviceConnectUiResolver> {
  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;

  public ZigbeeDeviceConnectUiResolver_Factory(Provider<ResourcesProvider> resourcesProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.analyticsEventTrackerProvider = analyticsEventTrackerProvider;
  }

  @Override
  public ZigbeeDeviceConnectUiResolver get() {
    // Arguments are resolved left to right, resources first. Every get call builds a new resolver
    // through the constructor, whatever the providers do with their own values.
    return newInstance(resourcesProvider.get(), analyticsEventTrackerProvider.get());
  }

  public static ZigbeeDeviceConnectUiResolver_Factory create(
      Provider<ResourcesProvider> resourcesProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider) {
    return new ZigbeeDeviceConnectUiResolver_Factory(resourcesProvider, analyticsEventTrackerProvider);
  }

  public static ZigbeeDeviceConnectUiResolver newInstance(ResourcesProvider resourcesProvider,
      AnalyticsEventTracker analyticsEventTracker) {
    return new ZigbeeDeviceConnectUiResolver(resourcesProvider, analyticsEventTracker);
  }
}
