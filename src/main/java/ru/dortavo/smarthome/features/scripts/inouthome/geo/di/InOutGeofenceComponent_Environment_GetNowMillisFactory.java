/*
 * Exposes the current-time source from InOutGeofenceComponent.Environment as a factory. create()
 * returns a single instance held by a nested class that the JVM initializes on first use, and each
 * get() asks Environment again.
 */
package ru.dortavo.smarthome.features.scripts.inouthome.geo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.dortavo.smarthome.features.security.api.dashboard.domain.usecase.GetNowMillis;

public final class InOutGeofenceComponent_Environment_GetNowMillisFactory implements Factory<GetNowMillis> {
  @Override
  public GetNowMillis get() {
    return getNowMillis();
  }

  public static InOutGeofenceComponent_Environment_GetNowMillisFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetNowMillis getNowMillis() {
    // A null from Environment fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(InOutGeofenceComponent.Environment.INSTANCE.getNowMillis());
  }

  private static final class InstanceHolder {
    private static final InOutGeofenceComponent_Environment_GetNowMillisFactory INSTANCE = new InOutGeofenceComponent_Environment_GetNowMillisFactory();
  }
}
