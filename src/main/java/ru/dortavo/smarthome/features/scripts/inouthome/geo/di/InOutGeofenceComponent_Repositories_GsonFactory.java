/*
 * Provides the Gson from InOutGeofenceComponent.Repositories through a single shared factory.
 * Nothing is cached here, so the component wraps it in DoubleCheck to get one Gson.
 */
package ru.dortavo.smarthome.features.scripts.inouthome.geo.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InOutGeofenceComponent_Repositories_GsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return gson();
  }

  public static InOutGeofenceComponent_Repositories_GsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Gson gson() {
    // A null Gson from Repositories is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(InOutGeofenceComponent.Repositories.INSTANCE.gson());
  }

  private static final class InstanceHolder {
    private static final InOutGeofenceComponent_Repositories_GsonFactory INSTANCE = new InOutGeofenceComponent_Repositories_GsonFactory();
  }
}
