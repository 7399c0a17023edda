/*
 * Supplies the GetGeofences use case. get() resolves the InOutGeofenceApi provider and hands the
 * api to ScriptsInOutModule.UseCases.INSTANCE.getGeofences, which builds the use case.
 */
package ru.dortavo.smarthome.features.scripts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.scripts.inouthome.geo.InOutGeofenceApi;
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.usecase.GetGeofences;

public final class ScriptsInOutModule_UseCases_GetGeofencesFactory implements Factory<GetGeofences> {
  private final Provider<InOutGeofenceApi> geofenceApiProvider;

  public ScriptsInOutModule_UseCases_GetGeofencesFactory(
      Provider<InOutGeofenceApi> geofenceApiProvider) {
    this.geofenceApiProvider = geofenceApiProvider;
  }

  /**
   * Resolves the api and builds a use case on every call, keeping nothing between calls. The same
   * api binding also feeds the add and remove geofence factories.
   */
  @Override
  public GetGeofences get() {
    return getGeofences(geofenceApiProvider.get());
  }

  public static ScriptsInOutModule_UseCases_GetGeofencesFactory create(
      Provider<InOutGeofenceApi> geofenceApiProvider) {
    return new ScriptsInOutModule_UseCases_GetGeofencesFactory(geofenceApiProvider);
  }

  /**
   * The value returned by the module is null-checked, so a null GetGeofences raises a
   * NullPointerException at injection rather than later at first use.
   */
  public static GetGeofences getGeofences(InOutGeofenceApi geofenceApi) {
    return Preconditions.checkNotNullFromProvides(ScriptsInOutModule.UseCases.INSTANCE.getGeofences(geofenceApi));
  }
}
