/*
 * Provides ToastEventsHolderImpl objects without dependencies. create() returns one shared factory
 * built on first use, and each get() creates a new holder.
 */
package ru.dortavo.smarthome.core.ui.toast;

import dagger.internal.Factory;

public final class ToastEventsHolderImpl_Factory implements Factory<ToastEventsHolderImpl> {
  @Override
  public ToastEventsHolderImpl get() {
    return newInstance();
  }

  public static ToastEventsHolderImpl_Factory create() {
    // Returns the same factory object on every call; it is constructed when InstanceHolder is
    // first initialised.
    return InstanceHolder.INSTANCE;
  }

  public static ToastEventsHolderImpl newInstance() {
    return new ToastEventsHolderImpl();
  }

  private static final class InstanceHolder {
    private static final ToastEventsHolderImpl_Factory INSTANCE = new ToastEventsHolderImpl_Factory();
  }
}
