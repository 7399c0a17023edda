/*
 * Supplies RegisterGeofenceImpl objects to Dagger, each built from the Android Context that the
 * stored provider returns when get runs.
 */
package ru.dortavo.smarthome.features.scripts.inouthome.geo.data.usecase;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterGeofenceImpl_Factory implements Factory<RegisterGeofenceImpl> {
  private final Provider<Context> contextProvider;

  public RegisterGeofenceImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RegisterGeofenceImpl get() {
    return newInstance(contextProvider.get());
  }

  public static RegisterGeofenceImpl_Factory create(Provider<Context> contextProvider) {
    return new RegisterGeofenceImpl_Factory(contextProvider);
  }

  /**
   * Takes the Context directly instead of through a provider, so callers holding one can construct
   * the object without the factory.
   */
  public static RegisterGeofenceImpl newInstance(Context context) {
    return new RegisterGeofenceImpl(context);
  }
}
