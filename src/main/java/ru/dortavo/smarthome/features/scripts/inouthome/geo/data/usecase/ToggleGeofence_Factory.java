/*
 * Supplies ToggleGeofence objects to Dagger, each built from the GeofenceStateHolder the stored
 * provider returns when get runs.
 */
package ru.dortavo.smarthome.features.scripts.inouthome.geo.data.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.scripts.inouthome.geo.GeofenceStateHolder;

public final class ToggleGeofence_Factory implements Factory<ToggleGeofence> {
  private final Provider<GeofenceStateHolder> stateHolderProvider;

  public ToggleGeofence_Factory(Provider<GeofenceStateHolder> stateHolderProvider) {
    this.stateHolderProvider = stateHolderProvider;
  }

  @Override
  public ToggleGeofence get() {
    // Every call constructs a new ToggleGeofence, since the factory keeps no instance of its own.
    // The state holder is fetched from the provider each time.
    return newInstance(stateHolderProvider.get());
  }

  public static ToggleGeofence_Factory create(Provider<GeofenceStateHolder> stateHolderProvider) {
    return new ToggleGeofence_Factory(stateHolderProvider);
  }

  public static ToggleGeofence newInstance(GeofenceStateHolder stateHolder) {
    return new ToggleGeofence(stateHolder);
  }
}
