/*
 * Supplies ApiProvider<EnablementPlatformApi> from FeaturesGeneratedModule.Companion. Nothing is
 * cached: create() always returns the same stateless factory, but each get() asks the module for
 * its result again, and both paths go through one static method.
 */
package ru.dortavo.smarthome.app.di.features;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.dortavo.smarthome.features.contract.ApiProvider;
import ru.dortavo.smarthome.features.enablementplatform.EnablementPlatformApi;

public final class FeaturesGeneratedModule_Companion_EnablementPlatformApiProviderFactory implements Factory<ApiProvider<EnablementPlatformApi>> {
  @Override
  public ApiProvider<EnablementPlatformApi> get() {
    return enablementPlatformApiProvider();
  }

  public static FeaturesGeneratedModule_Companion_EnablementPlatformApiProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApiProvider<EnablementPlatformApi> enablementPlatformApiProvider() {
    // A null from the module method triggers a NullPointerException here, which stops null from
    // flowing to whatever requested the provider.
    return Preconditions.checkNotNullFromProvides(FeaturesGeneratedModule.Companion.enablementPlatformApiProvider());
  }

  private static final class InstanceHolder {
    /**
     * The nested holder is loaded on first access, so the single instance is created lazily, and
     * the JVM guards that initialization against concurrent callers.
     */
    private static final FeaturesGeneratedModule_Companion_EnablementPlatformApiProviderFactory INSTANCE = new FeaturesGeneratedModule_Companion_EnablementPlatformApiProviderFactory();
  }
}
