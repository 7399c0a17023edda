/*
 * Exposes the ApiProvider of HelpApi from FeaturesGeneratedModule.Companion.helpApiProvider() as
 * an injectable factory. A null result throws NullPointerException rather than reaching the
 * caller.
 */
package ru.dortavo.smarthome.app.di.features;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.dortavo.smarthome.features.contract.ApiProvider;
import ru.dortavo.smarthome.features.help.HelpApi;

public final class FeaturesGeneratedModule_Companion_HelpApiProviderFactory implements Factory<ApiProvider<HelpApi>> {
  @Override
  public ApiProvider<HelpApi> get() {
    return helpApiProvider();
  }

  public static FeaturesGeneratedModule_Companion_HelpApiProviderFactory create() {
    // The factory is stateless, so one shared instance is returned to all callers.
    return InstanceHolder.INSTANCE;
  }

  public static ApiProvider<HelpApi> helpApiProvider() {
    // The static form lets callers get the value without going through get().
    return Preconditions.checkNotNullFromProvides(FeaturesGeneratedModule.Companion.helpApiProvider());
  }

  private static final class InstanceHolder {
    private static final FeaturesGeneratedModule_Companion_HelpApiProviderFactory INSTANCE = new FeaturesGeneratedModule_Companion_HelpApiProviderFactory();
  }
}
