/*
 * Supplies AddGeofencePublicImpl objects to Dagger, each built around the GeofenceStateHolder that
 * the stored provider returns when get runs. create and the constructor only keep the provider, so
 * nothing is resolved before the first get.
 */
package ru.dortavo.smarthome.features.scripts.inouthome.geo.data.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.scripts.inouthome.geo.GeofenceStateHolder;

public final class AddGeofencePublicImpl_Factory implements Factory<AddGeofencePublicImpl> {
  private final Provider<GeofenceStateHolder> geofenceStateHolderProvider;

  public AddGeofencePublicImpl_Factory(
      Provider<GeofenceStateHolder> geofenceStateHolderProvider) {
    this.geofenceStateHolderProvider = geofenceStateHolderProvider;
  }

  @Override
  public AddGeofencePublicImpl get() {
    return newInstance(geofenceStateHolderProvider.get());
  }

  public static AddGeofencePublicImpl_Factory create(
      Provider<GeofenceStateHolder> geofenceStateHolderProvider) {
    return new AddGeofencePublicImpl_Factory(geofenceStateHolderProvider);
  }

  /**
   * Skips the provider entirely, for callers that already hold a state holder.
   */
  public static AddGeofencePublicImpl newInstance(GeofenceStateHolder geofenceStateHolder) {
    return new AddGeofencePublicImpl(geofenceStateHolder);
  }
}
