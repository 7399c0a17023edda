/*
 * Supplies TuyaWifiValidator objects for Dagger by passing a ResourcesProvider to the validator's
 * constructor; unlike the view-model factories here, it has no member-injection step.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.wifi.ssid;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;

public final class TuyaWifiValidator_Factory implements Factory<TuyaWifiValidator> {
  private final Provider<ResourcesProvider> resourcesProvider;

  public TuyaWifiValidator_Factory(Provider<ResourcesProvider> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public TuyaWifiValidator get() {
    // Each call asks the provider for resources again and builds a new validator.
    return newInstance(resourcesProvider.get());
  }

  public static TuyaWifiValidator_Factory create(Provider<ResourcesProvider> resourcesProvider) {
    return new TuyaWifiValidator_Factory(resourcesProvider);
  }

  public static TuyaWifiValidator newInstance(ResourcesProvider resourcesProvider) {
    return new TuyaWifiValidator(resourcesProvider);
  }
}
