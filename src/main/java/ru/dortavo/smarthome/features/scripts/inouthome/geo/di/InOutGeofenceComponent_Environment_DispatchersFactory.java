/*
 * Supplies the dispatchers object from InOutGeofenceComponent.Environment through one shared
 * factory instance. create() always returns that instance, and get() and dispatchers() both read
 * Environment each time without caching.
 */
package ru.dortavo.smarthome.features.scripts.inouthome.geo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.dortavo.smarthome.features.security.dashboard.ui.Dispatchers;

public final class InOutGeofenceComponent_Environment_DispatchersFactory implements Factory<Dispatchers> {
  @Override
  public Dispatchers get() {
    return dispatchers();
  }

  public static InOutGeofenceComponent_Environment_DispatchersFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Dispatchers dispatchers() {
    // Throws NullPointerException if Environment returns null.
    return Preconditions.checkNotNullFromProvides(InOutGeofenceComponent.Environment.INSTANCE.dispatchers());
  }

  private static final class InstanceHolder {
    private static final InOutGeofenceComponent_Environment_DispatchersFactory INSTANCE = new InOutGeofenceComponent_Environment_DispatchersFactory();
  }
}
