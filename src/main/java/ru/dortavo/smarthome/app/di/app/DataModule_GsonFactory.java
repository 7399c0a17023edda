/*
 * Supplies the Gson instance from DataModule's gson, which the PreferencesStore and
 * CorePreferencesStore factories consume. It needs no inputs beyond the module.
 */
package ru.dortavo.smarthome.app.di.app;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_GsonFactory implements Factory<Gson> {
  private final DataModule module;

  public DataModule_GsonFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return gson(module);
  }

  public static DataModule_GsonFactory create(DataModule module) {
    return new DataModule_GsonFactory(module);
  }

  public static Gson gson(DataModule instance) {
    // Raises NullPointerException if the module returns null instead of a Gson.
    return Preconditions.checkNotNullFromProvides(instance.gson());
  }
}
