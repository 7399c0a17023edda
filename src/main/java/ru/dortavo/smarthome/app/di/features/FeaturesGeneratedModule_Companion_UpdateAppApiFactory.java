/*
 * Supplies UpdateAppApi by delegating to FeaturesGeneratedModule.Companion.updateAppApi(); the
 * factory keeps no state, so create() always returns the same lazily built instance.
 */
package ru.dortavo.smarthome.app.di.features;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.dortavo.smarthome.features.update.UpdateAppApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeaturesGeneratedModule_Companion_UpdateAppApiFactory implements Factory<UpdateAppApi> {
  @Override
  public UpdateAppApi get() {
    return updateAppApi();
  }

  public static FeaturesGeneratedModule_Companion_UpdateAppApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UpdateAppApi updateAppApi() {
    // A null from the companion method raises a NullPointerException; no result is kept, so each
    // get() calls it again.
    return Preconditions.checkNotNullFromProvides(FeaturesGeneratedModule.Companion.updateAppApi());
  }

  private static final class InstanceHolder {
    private static final FeaturesGeneratedModule_Companion_UpdateAppApiFactory INSTANCE = new FeaturesGeneratedModule_Companion_UpdateAppApiFactory();
  }
}
