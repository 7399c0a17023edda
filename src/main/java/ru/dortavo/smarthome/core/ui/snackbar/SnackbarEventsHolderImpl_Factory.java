/*
 * Provides SnackbarEventsHolderImpl objects with no dependencies. create() returns one lazily
 * built factory, and each get() constructs a new holder through newInstance.
 */
package ru.dortavo.smarthome.core.ui.snackbar;

import dagger.internal.Factory;

public final class SnackbarEventsHolderImpl_Factory implements Factory<SnackbarEventsHolderImpl> {
  @Override
  public SnackbarEventsHolderImpl get() {
    return newInstance();
  }

  public static SnackbarEventsHolderImpl_Factory create() {
    // Every call returns the same factory object, which is created when InstanceHolder is first
    // initialised.
    return InstanceHolder.INSTANCE;
  }

  public static SnackbarEventsHolderImpl newInstance() {
    return new SnackbarEventsHolderImpl();
  }

  private static final class InstanceHolder {
    private static final SnackbarEventsHolderImpl_Factory INSTANCE = new SnackbarEventsHolderImpl_Factory();
  }
}
