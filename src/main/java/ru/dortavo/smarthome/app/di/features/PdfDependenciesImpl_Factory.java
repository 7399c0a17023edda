/*
 * Supplies PdfDependenciesImpl objects, which take no arguments. get() builds a new one on each
 * call, while create() always returns the same factory.
 */
package ru.dortavo.smarthome.app.di.features;

import dagger.internal.Factory;

public final class PdfDependenciesImpl_Factory implements Factory<PdfDependenciesImpl> {
  @Override
  public PdfDependenciesImpl get() {
    return newInstance();
  }

  public static PdfDependenciesImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PdfDependenciesImpl newInstance() {
    return new PdfDependenciesImpl();
  }

  /**
   * The JVM initializes this holder class once, on first access from create(), so INSTANCE is
   * built lazily.
   */
  private static final class InstanceHolder {
    private static final PdfDependenciesImpl_Factory INSTANCE = new PdfDependenciesImpl_Factory();
  }
}
