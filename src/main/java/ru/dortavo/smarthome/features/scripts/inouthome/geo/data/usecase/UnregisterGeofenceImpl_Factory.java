/*
 * Supplies UnregisterGeofenceImpl objects to Dagger, each built from the Android Context that the
 * stored provider returns when get runs.
 */
package ru.dortavo.smarthome.features.scripts.inouthome.geo.data.usecase;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnregisterGeofenceImpl_Factory implements Factory<UnregisterGeofenceImpl> {
  private final Provider<Context> contextProvider;

  public UnregisterGeofenceImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UnregisterGeofenceImpl get() {
    // The Context is fetched on each call rather than at construction, and each call yields a new
    // UnregisterGeofenceImpl.
    return newInstance(contextProvider.get());
  }

  public static UnregisterGeofenceImpl_Factory create(Provider<Context> contextProvider) {
    return new UnregisterGeofenceImpl_Factory(contextProvider);
  }

  public static UnregisterGeofenceImpl newInstance(Context context) {
    return new UnregisterGeofenceImpl(context);
  }
}
