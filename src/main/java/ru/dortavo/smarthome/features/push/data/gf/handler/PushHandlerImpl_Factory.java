/*
 * Dagger Factory for PushHandlerImpl, which takes no inputs: one shared factory instance, created
 * lazily, whose get() still returns a new handler on each call.
 */
package ru.dortavo.smarthome.features.push.data.gf.handler;

import dagger.internal.Factory;

public final class PushHandlerImpl_Factory implements Factory<PushHandlerImpl> {
  @Override
  public PushHandlerImpl get() {
    return newInstance();
  }

  public static PushHandlerImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PushHandlerImpl newInstance() {
    return new PushHandlerImpl();
  }

  /**
   * Holder idiom: the JVM initializes INSTANCE only when create() first touches this class, and
   * class initialization runs once.
   */
  private static final class InstanceHolder {
    private static final PushHandlerImpl_Factory INSTANCE = new PushHandlerImpl_Factory();
  }
}
