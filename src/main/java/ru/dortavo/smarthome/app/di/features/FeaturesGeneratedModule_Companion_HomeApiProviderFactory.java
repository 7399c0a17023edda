/*
 * Turns FeaturesGeneratedModule.Companion.homeApiProvider() into a Factory of ApiProvider of
 * HomeApi. Each get() call asks the module again, and a null answer throws NullPointerException.
 */
package ru.dortavo.smarthome.app.di.features;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.dortavo.smarthome.features.contract.ApiProvider;
import ru.dortavo.smarthome.features.home.HomeApi;

public final class FeaturesGeneratedModule_Companion_HomeApiProviderFactory implements Factory<ApiProvider<HomeApi>> {
  @Override
  public ApiProvider<HomeApi> get() {
    return homeApiProvider();
  }

  public static FeaturesGeneratedModule_Companion_HomeApiProviderFactory create() {
    // Returns one shared instance, since the factory carries no state.
    return InstanceHolder.INSTANCE;
  }

  public static ApiProvider<HomeApi> homeApiProvider() {
    return Preconditions.checkNotNullFromProvides(FeaturesGeneratedModule.Companion.homeApiProvider());
  }

  private static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first loaded, and class initialization keeps it to one
     * construction across threads.
     */
    private static final FeaturesGeneratedModule_Companion_HomeApiProviderFactory INSTANCE = new FeaturesGeneratedModule_Companion_HomeApiProviderFactory();
  }
}
