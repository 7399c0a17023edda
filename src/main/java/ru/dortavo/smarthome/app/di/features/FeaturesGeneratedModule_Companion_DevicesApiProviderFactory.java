/*
 * Supplies ApiProvider<DevicesApi> from FeaturesGeneratedModule.Companion. The factory is
 * stateless and shared through create(), while each get() calls the module method afresh.
 */
package ru.dortavo.smarthome.app.di.features;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.dortavo.smarthome.features.contract.ApiProvider;
import ru.dortavo.smarthome.features.devices.DevicesApi;

public final class FeaturesGeneratedModule_Companion_DevicesApiProviderFactory implements Factory<ApiProvider<DevicesApi>> {
  @Override
  public ApiProvider<DevicesApi> get() {
    return devicesApiProvider();
  }

  public static FeaturesGeneratedModule_Companion_DevicesApiProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApiProvider<DevicesApi> devicesApiProvider() {
    // A null from the module method is turned into a NullPointerException here instead of being
    // passed on.
    return Preconditions.checkNotNullFromProvides(FeaturesGeneratedModule.Companion.devicesApiProvider());
  }

  private static final class InstanceHolder {
    /**
     * The holder class is initialized only on the first create() call, so the shared instance is
     * built lazily and only once.
     */
    private static final FeaturesGeneratedModule_Companion_DevicesApiProviderFactory INSTANCE = new FeaturesGeneratedModule_Companion_DevicesApiProviderFactory();
  }
}
