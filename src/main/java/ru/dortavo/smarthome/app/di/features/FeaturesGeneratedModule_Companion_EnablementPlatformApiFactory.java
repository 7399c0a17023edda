/*
 * Supplies EnablementPlatformApi. get() delegates to the static enablementPlatformApi(), so calls
 * through the factory and direct static calls both reach FeaturesGeneratedModule.Companion the
 * same way.
 */
package ru.dortavo.smarthome.app.di.features;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.dortavo.smarthome.features.enablementplatform.EnablementPlatformApi;

public final class FeaturesGeneratedModule_Companion_EnablementPlatformApiFactory implements Factory<EnablementPlatformApi> {
  @Override
  public EnablementPlatformApi get() {
    return enablementPlatformApi();
  }

  public static FeaturesGeneratedModule_Companion_EnablementPlatformApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EnablementPlatformApi enablementPlatformApi() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // the result is never null.
    return Preconditions.checkNotNullFromProvides(FeaturesGeneratedModule.Companion.enablementPlatformApi());
  }

  private static final class InstanceHolder {
    /**
     * A single shared instance is enough because the factory keeps no state. The holder delays
     * creating it until create() is first called.
     */
    private static final FeaturesGeneratedModule_Companion_EnablementPlatformApiFactory INSTANCE = new FeaturesGeneratedModule_Companion_EnablementPlatformApiFactory();
  }
}
