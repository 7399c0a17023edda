/*
 * Supplies ZentarixTimberLogger objects through its no-argument constructor, using one shared
 * factory and creating a new logger on each get().
 */
package ru.dortavo.smarthome.features.camera.data.remote.zentarix;

import dagger.internal.Factory;

public final class ZentarixTimberLogger_Factory implements Factory<ZentarixTimberLogger> {
  @Override
  public ZentarixTimberLogger get() {
    return newInstance();
  }

  public static ZentarixTimberLogger_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ZentarixTimberLogger newInstance() {
    return new ZentarixTimberLogger();
  }

  /**
   * Lazy holder: the JVM creates INSTANCE when create() first touches this class, thread-safely
   * and without explicit locking.
   */
  private static final class InstanceHolder {
    private static final ZentarixTimberLogger_Factory INSTANCE = new ZentarixTimberLogger_Factory();
  }
}
