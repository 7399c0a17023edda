/*
 * Hands Dagger a Gson built by DataModule.safeGson. get delegates to the static safeGson helper,
 * which calls the module on each call and throws instead of returning null, so this factory caches
 * no instance.
 */
package ru.dortavo.smarthome.app.di.app;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_SafeGsonFactory implements Factory<Gson> {
  private final DataModule module;

  public DataModule_SafeGsonFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return safeGson(module);
  }

  public static DataModule_SafeGsonFactory create(DataModule module) {
    return new DataModule_SafeGsonFactory(module);
  }

  public static Gson safeGson(DataModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.safeGson());
  }
}
