/*
 * Supplies InitGeofenceTracking objects to Dagger, each wrapping the GeofenceStateHolder returned
 * by the stored provider at the moment get is called.
 */
package ru.dortavo.smarthome.features.scripts.inouthome.geo.data.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.scripts.inouthome.geo.GeofenceStateHolder;

public final class InitGeofenceTracking_Factory implements Factory<InitGeofenceTracking> {
  private final Provider<GeofenceStateHolder> stateHolderProvider;

  public InitGeofenceTracking_Factory(Provider<GeofenceStateHolder> stateHolderProvider) {
    this.stateHolderProvider = stateHolderProvider;
  }

  @Override
  public InitGeofenceTracking get() {
    // No instance is cached here, so every get call constructs a fresh InitGeofenceTracking.
    // Whether they share one state holder rests on the provider.
    return newInstance(stateHolderProvider.get());
  }

  public static InitGeofenceTracking_Factory create(
      Provider<GeofenceStateHolder> stateHolderProvider) {
    return new InitGeofenceTracking_Factory(stateHolderProvider);
  }

  public static InitGeofenceTracking newInstance(GeofenceStateHolder stateHolder) {
    return new InitGeofenceTracking(stateHolder);
  }
}
