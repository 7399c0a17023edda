/*
 * Returns a CoroutineScope from DataModule's keepOnLogoutCoroutineScope. It is parallel to the
 * data-layer scope factory and differs only in the module method called. It takes no other inputs
 * and caches nothing.
 */
package ru.dortavo.smarthome.app.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class DataModule_KeepOnLogoutCoroutineScopeFactory implements Factory<CoroutineScope> {
  private final DataModule module;

  public DataModule_KeepOnLogoutCoroutineScopeFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    // A new call into the module is made per get; any single shared scope comes from scoping
    // applied elsewhere.
    return keepOnLogoutCoroutineScope(module);
  }

  public static DataModule_KeepOnLogoutCoroutineScopeFactory create(DataModule module) {
    return new DataModule_KeepOnLogoutCoroutineScopeFactory(module);
  }

  public static CoroutineScope keepOnLogoutCoroutineScope(DataModule instance) {
    // Raises NullPointerException if the module returns no scope.
    return Preconditions.checkNotNullFromProvides(instance.keepOnLogoutCoroutineScope());
  }
}
