/*
 * Supplies the ApiProvider wrapper for ScriptsApi by calling
 * FeaturesGeneratedModule.Companion.scriptsApiProvider(), so the graph hands out that wrapper
 * rather than a bare ScriptsApi.
 */
package ru.dortavo.smarthome.app.di.features;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.dortavo.smarthome.features.contract.ApiProvider;
import ru.dortavo.smarthome.features.scripts.ScriptsApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeaturesGeneratedModule_Companion_ScriptsApiProviderFactory implements Factory<ApiProvider<ScriptsApi>> {
  @Override
  public ApiProvider<ScriptsApi> get() {
    return scriptsApiProvider();
  }

  public static FeaturesGeneratedModule_Companion_ScriptsApiProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApiProvider<ScriptsApi> scriptsApiProvider() {
    // checkNotNullFromProvides throws a NullPointerException when the companion method returns
    // null, so a missing wrapper fails at this point instead of later at its user.
    return Preconditions.checkNotNullFromProvides(FeaturesGeneratedModule.Companion.scriptsApiProvider());
  }

  private static final class InstanceHolder {
    private static final FeaturesGeneratedModule_Companion_ScriptsApiProviderFactory INSTANCE = new FeaturesGeneratedModule_Companion_ScriptsApiProviderFactory();
  }
}
