/*
 * Supplies new DaichiEncryptUseCase objects with no inputs, through one lazily created shared
 * factory returned by create().
 */
package ru.dortavo.smarthome.features.devices.domain.usecase;

import dagger.internal.Factory;

public final class DaichiEncryptUseCase_Factory implements Factory<DaichiEncryptUseCase> {
  @Override
  public DaichiEncryptUseCase get() {
    return newInstance();
  }

  public static DaichiEncryptUseCase_Factory create() {
    // Every call returns the same factory object.
    return InstanceHolder.INSTANCE;
  }

  public static DaichiEncryptUseCase newInstance() {
    return new DaichiEncryptUseCase();
  }

  private static final class InstanceHolder {
    private static final DaichiEncryptUseCase_Factory INSTANCE = new DaichiEncryptUseCase_Factory();
  }
}
