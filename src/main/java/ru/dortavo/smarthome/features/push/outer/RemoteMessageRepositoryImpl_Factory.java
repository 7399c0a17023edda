/*
 * Supplies RemoteMessageRepositoryImpl, which takes no dependencies, so the factory holds no state
 * and create always returns the one shared factory.
 */
package ru.dortavo.smarthome.features.push.outer;

import dagger.internal.Factory;

public final class RemoteMessageRepositoryImpl_Factory implements Factory<RemoteMessageRepositoryImpl> {
  @Override
  public RemoteMessageRepositoryImpl get() {
    // Although the factory is shared, every get still constructs a new repository.
    return newInstance();
  }

  public static RemoteMessageRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RemoteMessageRepositoryImpl newInstance() {
    return new RemoteMessageRepositoryImpl();
  }

  /**
   * INSTANCE is built when this holder class is first initialized, on the first create call, and
   * the JVM runs that initialization only once.
   */
  private static final class InstanceHolder {
    private static final RemoteMessageRepositoryImpl_Factory INSTANCE = new RemoteMessageRepositoryImpl_Factory();
  }
}
