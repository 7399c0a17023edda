/*
 * Supplies ShutDownGeofenceTracking objects to Dagger, each wrapping the GeofenceStateHolder
 * obtained from the stored provider during get.
 */
package ru.dortavo.smarthome.features.scripts.inouthome.geo.data.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.scripts.inouthome.geo.GeofenceStateHolder;

public final class ShutDownGeofenceTracking_Factory implements Factory<ShutDownGeofenceTracking> {
  private final Provider<GeofenceStateHolder> stateHolderProvider;

  public ShutDownGeofenceTracking_Factory(Provider<GeofenceStateHolder> stateHolderProvider) {
    this.stateHolderProvider = stateHolderProvider;
  }

  @Override
  public ShutDownGeofenceTracking get() {
    // The provider is asked again on every call, and a new ShutDownGeofenceTracking is constructed
    // each time. Whether all of them share one state holder depends on the provider binding.
    return newInstance(stateHolderProvider.get());
  }

  public static ShutDownGeofenceTracking_Factory create(
      Provider<GeofenceStateHolder> stateHolderProvider) {
    return new ShutDownGeofenceTracking_Factory(stateHolderProvider);
  }

  public static ShutDownGeofenceTracking newInstance(GeofenceStateHolder stateHolder) {
    return new ShutDownGeofenceTracking(stateHolder);
  }
}
