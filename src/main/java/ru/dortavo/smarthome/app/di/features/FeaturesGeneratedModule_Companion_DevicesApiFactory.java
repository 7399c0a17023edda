/*
 * Supplies DevicesApi by calling FeaturesGeneratedModule.Companion.devicesApi() on each get(),
 * without caching the returned object.
 */
package ru.dortavo.smarthome.app.di.features;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.dortavo.smarthome.features.devices.DevicesApi;

public final class FeaturesGeneratedModule_Companion_DevicesApiFactory implements Factory<DevicesApi> {
  @Override
  public DevicesApi get() {
    return devicesApi();
  }

  public static FeaturesGeneratedModule_Companion_DevicesApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DevicesApi devicesApi() {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null DevicesApi never enters the graph.
    return Preconditions.checkNotNullFromProvides(FeaturesGeneratedModule.Companion.devicesApi());
  }

  private static final class InstanceHolder {
    private static final FeaturesGeneratedModule_Companion_DevicesApiFactory INSTANCE = new FeaturesGeneratedModule_Companion_DevicesApiFactory();
  }
}
