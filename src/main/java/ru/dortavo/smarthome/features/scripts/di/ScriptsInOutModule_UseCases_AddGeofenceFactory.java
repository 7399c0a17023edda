/*
 * Supplies the AddGeofence use case by passing the InOutGeofenceApi from its provider to
 * ScriptsInOutModule.UseCases.INSTANCE.addGeofence, then null-checking the result.
 */
package ru.dortavo.smarthome.features.scripts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.scripts.inouthome.geo.InOutGeofenceApi;
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.usecase.AddGeofence;

public final class ScriptsInOutModule_UseCases_AddGeofenceFactory implements Factory<AddGeofence> {
  private final Provider<InOutGeofenceApi> geofenceApiProvider;

  public ScriptsInOutModule_UseCases_AddGeofenceFactory(
      Provider<InOutGeofenceApi> geofenceApiProvider) {
    this.geofenceApiProvider = geofenceApiProvider;
  }

  /**
   * Each call resolves the api provider anew. Whether successive use cases share one api depends
   * on how that binding is scoped, not on this class.
   */
  @Override
  public AddGeofence get() {
    return addGeofence(geofenceApiProvider.get());
  }

  public static ScriptsInOutModule_UseCases_AddGeofenceFactory create(
      Provider<InOutGeofenceApi> geofenceApiProvider) {
    return new ScriptsInOutModule_UseCases_AddGeofenceFactory(geofenceApiProvider);
  }

  /**
   * The module's result goes through checkNotNullFromProvides, so a null use case throws here
   * instead of reaching the injection site.
   */
  public static AddGeofence addGeofence(InOutGeofenceApi geofenceApi) {
    return Preconditions.checkNotNullFromProvides(ScriptsInOutModule.UseCases.INSTANCE.addGeofence(geofenceApi));
  }
}
