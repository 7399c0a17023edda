/*
 * Supplies a CoroutineScope from ProfileModule.Companion.dataScope; with no dependencies, the
 * factory is one shared object.
 */
package ru.dortavo.smarthome.features.profile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class ProfileModule_Companion_DataScopeFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    // Nothing is cached here; every get calls the module method again.
    return dataScope();
  }

  public static ProfileModule_Companion_DataScopeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope dataScope() {
    return Preconditions.checkNotNullFromProvides(ProfileModule.Companion.dataScope());
  }

  /**
   * The holder defers building INSTANCE until create first touches it, and class initialization
   * runs once, so every create returns the same object.
   */
  private static final class InstanceHolder {
    private static final ProfileModule_Companion_DataScopeFactory INSTANCE = new ProfileModule_Companion_DataScopeFactory();
  }
}
