/*
 * Supplies SsidHolderImpl objects, which need no dependencies, so one shared factory instance
 * serves every caller while each get() still builds a new holder.
 */
package ru.dortavo.smarthome.features.devices.manager.wifi;

import dagger.internal.Factory;

public final class SsidHolderImpl_Factory implements Factory<SsidHolderImpl> {
  @Override
  public SsidHolderImpl get() {
    return newInstance();
  }

  public static SsidHolderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SsidHolderImpl newInstance() {
    return new SsidHolderImpl();
  }

  private static final class InstanceHolder {
    private static final SsidHolderImpl_Factory INSTANCE = new SsidHolderImpl_Factory();
  }
}
