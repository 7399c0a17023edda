/*
 * Supplies SelectionHolderWithModeImpl objects that need no dependencies. create() returns one
 * shared factory, and every get() makes a new holder through newInstance.
 */
package ru.dortavo.smarthome.core.ui.selection;

import dagger.internal.Factory;

public final class SelectionHolderWithModeImpl_Factory<T> implements Factory<SelectionHolderWithModeImpl<T>> {
  @Override
  public SelectionHolderWithModeImpl<T> get() {
    return newInstance();
  }

  public static <T> SelectionHolderWithModeImpl_Factory<T> create() {
    // The holder class is initialised only when create() first reads INSTANCE, so the factory is
    // built lazily and just once.
    return InstanceHolder.INSTANCE;
  }

  public static <T> SelectionHolderWithModeImpl<T> newInstance() {
    return new SelectionHolderWithModeImpl<T>();
  }

  private static final class InstanceHolder {
    /**
     * One raw-typed factory serves every T because it keeps no per-type state.
     */
    private static final SelectionHolderWithModeImpl_Factory INSTANCE = new SelectionHolderWithModeImpl_Factory();
  }
}
