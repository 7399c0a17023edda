/*
 * Supplies RemoveGeofencePublicImpl objects to Dagger, each built around the GeofenceStateHolder
 * that the stored provider returns when get runs. The provider is only stored at construction, so
 * resolving it waits until the first get.
 */
package ru.dortavo.smarthome.features.scripts.inouthome.geo.data.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.scripts.inouthome.geo.GeofenceStateHolder;

public final class RemoveGeofencePublicImpl_Factory implements Factory<RemoveGeofencePublicImpl> {
  private final Provider<GeofenceStateHolder> geofenceStateHolderProvider;

  public RemoveGeofencePublicImpl_Factory(
      Provider<GeofenceStateHolder> geofenceStateHolderProvider) {
    this.geofenceStateHolderProvider = geofenceStateHolderProvider;
  }

  @Override
  public RemoveGeofencePublicImpl get() {
    return newInstance(geofenceStateHolderProvider.get());
  }

  public static RemoveGeofencePublicImpl_Factory create(
      Provider<GeofenceStateHolder> geofenceStateHolderProvider) {
    return new RemoveGeofencePublicImpl_Factory(geofenceStateHolderProvider);
  }

  /**
   * Usable without the factory by a caller that already has a state holder.
   */
  public static RemoveGeofencePublicImpl newInstance(GeofenceStateHolder geofenceStateHolder) {
    return new RemoveGeofencePublicImpl(geofenceStateHolder);
  }
}
