/*
 * Supplies ApiProvider<UpdateAppApi> by calling
 * FeaturesGeneratedModule.Companion.updateAppApiProvider() on each request and rejecting null.
 */
package ru.dortavo.smarthome.app.di.features;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.dortavo.smarthome.features.contract.ApiProvider;
import ru.dortavo.smarthome.features.update.UpdateAppApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeaturesGeneratedModule_Companion_UpdateAppApiProviderFactory implements Factory<ApiProvider<UpdateAppApi>> {
  @Override
  public ApiProvider<UpdateAppApi> get() {
    return updateAppApiProvider();
  }

  // Every caller shares one instance; InstanceHolder is initialized on first access, so the
  // instance is constructed once, and only when create() is first used.
  public static FeaturesGeneratedModule_Companion_UpdateAppApiProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApiProvider<UpdateAppApi> updateAppApiProvider() {
    // Throws a NullPointerException when the wrapper is null.
    return Preconditions.checkNotNullFromProvides(FeaturesGeneratedModule.Companion.updateAppApiProvider());
  }

  private static final class InstanceHolder {
    private static final FeaturesGeneratedModule_Companion_UpdateAppApiProviderFactory INSTANCE = new FeaturesGeneratedModule_Companion_UpdateAppApiProviderFactory();
  }
}
