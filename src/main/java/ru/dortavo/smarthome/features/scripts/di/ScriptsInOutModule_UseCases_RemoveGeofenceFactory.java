/*
 * Supplies the RemoveGeofence use case. get() obtains the InOutGeofenceApi from its provider and
 * passes it to ScriptsInOutModule.UseCases.INSTANCE.removeGeofence, returning that result after a
 * null check.
 */
package ru.dortavo.smarthome.features.scripts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.scripts.inouthome.geo.InOutGeofenceApi;
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.usecase.RemoveGeofence;

public final class ScriptsInOutModule_UseCases_RemoveGeofenceFactory implements Factory<RemoveGeofence> {
  private final Provider<InOutGeofenceApi> geofenceApiProvider;

  public ScriptsInOutModule_UseCases_RemoveGeofenceFactory(
      Provider<InOutGeofenceApi> geofenceApiProvider) {
    this.geofenceApiProvider = geofenceApiProvider;
  }

  /**
   * Every call resolves the api provider again and asks the module for a new use case. Any sharing
   * of the api comes from that provider's binding, not from this factory.
   */
  @Override
  public RemoveGeofence get() {
    return removeGeofence(geofenceApiProvider.get());
  }

  public static ScriptsInOutModule_UseCases_RemoveGeofenceFactory create(
      Provider<InOutGeofenceApi> geofenceApiProvider) {
    return new ScriptsInOutModule_UseCases_RemoveGeofenceFactory(geofenceApiProvider);
  }

  /**
   * checkNotNullFromProvides rejects a null result from the module, so a missing RemoveGeofence
   * fails here at injection instead of at the caller.
   */
  public static RemoveGeofence removeGeofence(InOutGeofenceApi geofenceApi) {
    return Preconditions.checkNotNullFromProvides(ScriptsInOutModule.UseCases.INSTANCE.removeGeofence(geofenceApi));
  }
}
