/*
 * Supplies SolutionsApi by calling FeaturesGeneratedModule.Companion.solutionsApi() and refusing
 * null.
 */
package ru.dortavo.smarthome.app.di.features;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.dortavo.smarthome.features.solutions.SolutionsApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeaturesGeneratedModule_Companion_SolutionsApiFactory implements Factory<SolutionsApi> {
  @Override
  public SolutionsApi get() {
    return solutionsApi();
  }

  // The factory has no fields, so one instance serves every caller; the nested holder class defers
  // building it until create() is first called, and JVM class initialization runs that
  // construction exactly once, even with concurrent callers.
  public static FeaturesGeneratedModule_Companion_SolutionsApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SolutionsApi solutionsApi() {
    return Preconditions.checkNotNullFromProvides(FeaturesGeneratedModule.Companion.solutionsApi());
  }

  private static final class InstanceHolder {
    private static final FeaturesGeneratedModule_Companion_SolutionsApiFactory INSTANCE = new FeaturesGeneratedModule_Companion_SolutionsApiFactory();
  }
}
