/*
 * Supplies ApiProvider<SolutionsApi> through
 * FeaturesGeneratedModule.Companion.solutionsApiProvider(), with a null check on the result and a
 * single shared factory instance.
 */
package ru.dortavo.smarthome.app.di.features;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.dortavo.smarthome.features.contract.ApiProvider;
import ru.dortavo.smarthome.features.solutions.SolutionsApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeaturesGeneratedModule_Companion_SolutionsApiProviderFactory implements Factory<ApiProvider<SolutionsApi>> {
  @Override
  public ApiProvider<SolutionsApi> get() {
    // get() and solutionsApiProvider() share one path, so callers with or without a factory object
    // get the same behaviour.
    return solutionsApiProvider();
  }

  public static FeaturesGeneratedModule_Companion_SolutionsApiProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApiProvider<SolutionsApi> solutionsApiProvider() {
    // Throws a NullPointerException if the companion method returns null; nothing is cached.
    return Preconditions.checkNotNullFromProvides(FeaturesGeneratedModule.Companion.solutionsApiProvider());
  }

  private static final class InstanceHolder {
    private static final FeaturesGeneratedModule_Companion_SolutionsApiProviderFactory INSTANCE = new FeaturesGeneratedModule_Companion_SolutionsApiProviderFactory();
  }
}
