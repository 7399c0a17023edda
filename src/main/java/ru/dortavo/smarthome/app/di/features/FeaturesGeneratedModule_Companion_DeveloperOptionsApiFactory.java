/*
 * Supplies DeveloperOptionsApi. Each get() goes through developerOptionsApi(), which calls
 * FeaturesGeneratedModule.Companion and rejects a null result with a NullPointerException.
 */
package ru.dortavo.smarthome.app.di.features;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.dortavo.smarthome.features.developeroptions.DeveloperOptionsApi;

public final class FeaturesGeneratedModule_Companion_DeveloperOptionsApiFactory implements Factory<DeveloperOptionsApi> {
  @Override
  public DeveloperOptionsApi get() {
    return developerOptionsApi();
  }

  public static FeaturesGeneratedModule_Companion_DeveloperOptionsApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeveloperOptionsApi developerOptionsApi() {
    return Preconditions.checkNotNullFromProvides(FeaturesGeneratedModule.Companion.developerOptionsApi());
  }

  private static final class InstanceHolder {
    /**
     * One shared instance serves every create() call. Sharing is safe because the factory has no
     * fields, and the holder class postpones creation until first use.
     */
    private static final FeaturesGeneratedModule_Companion_DeveloperOptionsApiFactory INSTANCE = new FeaturesGeneratedModule_Companion_DeveloperOptionsApiFactory();
  }
}
