/*
 * Returns a CoroutineScope from DataModule's dataLayerCoroutineScope, with no other inputs.
 * Another factory in this package also yields CoroutineScope; the two differ only in which module
 * method they call.
 */
package ru.dortavo.smarthome.app.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class DataModule_DataLayerCoroutineScopeFactory implements Factory<CoroutineScope> {
  private final DataModule module;

  public DataModule_DataLayerCoroutineScopeFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    // Calls the module on every get; reuse of a single scope depends on scoping outside this
    // class.
    return dataLayerCoroutineScope(module);
  }

  public static DataModule_DataLayerCoroutineScopeFactory create(DataModule module) {
    return new DataModule_DataLayerCoroutineScopeFactory(module);
  }

  public static CoroutineScope dataLayerCoroutineScope(DataModule instance) {
    // Raises NullPointerException if the module returns no scope.
    return Preconditions.checkNotNullFromProvides(instance.dataLayerCoroutineScope());
  }
}
