/*
 * Provides the CoroutineScope from the module companion's dataScope method. It needs no inputs, so
 * create() hands out one shared factory instance.
 */
package ru.dortavo.smarthome.features.devices.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class DevicesModule_Companion_DataScopeFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return dataScope();
  }

  public static DevicesModule_Companion_DataScopeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope dataScope() {
    return Preconditions.checkNotNullFromProvides(DevicesModule.Companion.dataScope());
  }

  /**
   * This holder delays building the shared factory until create() first touches it, and JVM class
   * initialization makes that setup happen once and thread-safely.
   */
  private static final class InstanceHolder {
    private static final DevicesModule_Companion_DataScopeFactory INSTANCE = new DevicesModule_Companion_DataScopeFactory();
  }
}
