/*
 * Yields the HelpApi from FeaturesGeneratedModule.Companion.helpApi(), turning a null result into
 * a NullPointerException.
 */
package ru.dortavo.smarthome.app.di.features;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.dortavo.smarthome.features.help.HelpApi;

public final class FeaturesGeneratedModule_Companion_HelpApiFactory implements Factory<HelpApi> {
  @Override
  public HelpApi get() {
    // Delegates on every call, so whether the same HelpApi comes back depends on the module
    // method.
    return helpApi();
  }

  public static FeaturesGeneratedModule_Companion_HelpApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HelpApi helpApi() {
    return Preconditions.checkNotNullFromProvides(FeaturesGeneratedModule.Companion.helpApi());
  }

  private static final class InstanceHolder {
    /**
     * Created once, when InstanceHolder is first touched by create().
     */
    private static final FeaturesGeneratedModule_Companion_HelpApiFactory INSTANCE = new FeaturesGeneratedModule_Companion_HelpApiFactory();
  }
}
