/*
 * Supplies ApiProvider<DeveloperOptionsApi> from FeaturesGeneratedModule.Companion. It has no
 * state, so create() hands out one shared instance, and get() delegates to the static method so
 * both routes apply the same null check.
 */
package ru.dortavo.smarthome.app.di.features;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.dortavo.smarthome.features.contract.ApiProvider;
import ru.dortavo.smarthome.features.developeroptions.DeveloperOptionsApi;

public final class FeaturesGeneratedModule_Companion_DeveloperOptionsApiProviderFactory implements Factory<ApiProvider<DeveloperOptionsApi>> {
  @Override
  public ApiProvider<DeveloperOptionsApi> get() {
    return developerOptionsApiProvider();
  }

  public static FeaturesGeneratedModule_Companion_DeveloperOptionsApiProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApiProvider<DeveloperOptionsApi> developerOptionsApiProvider() {
    // If the module method returns null, a NullPointerException is thrown here rather than handing
    // null to the requester.
    return Preconditions.checkNotNullFromProvides(FeaturesGeneratedModule.Companion.developerOptionsApiProvider());
  }

  private static final class InstanceHolder {
    /**
     * Loaded only when create() first runs, this holder builds the single instance lazily, and JVM
     * class initialization makes that thread safe.
     */
    private static final FeaturesGeneratedModule_Companion_DeveloperOptionsApiProviderFactory INSTANCE = new FeaturesGeneratedModule_Companion_DeveloperOptionsApiProviderFactory();
  }
}
