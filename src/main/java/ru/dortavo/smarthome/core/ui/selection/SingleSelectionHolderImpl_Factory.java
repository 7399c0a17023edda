/*
 * Supplies SingleSelectionHolderImpl objects without dependencies. create() hands out a single
 * shared factory, and each get() returns a newly constructed holder.
 */
package ru.dortavo.smarthome.core.ui.selection;

import dagger.internal.Factory;

public final class SingleSelectionHolderImpl_Factory<T> implements Factory<SingleSelectionHolderImpl<T>> {
  @Override
  public SingleSelectionHolderImpl<T> get() {
    return newInstance();
  }

  public static <T> SingleSelectionHolderImpl_Factory<T> create() {
    // The first read of InstanceHolder.INSTANCE triggers that class's initialisation, which
    // creates the shared factory.
    return InstanceHolder.INSTANCE;
  }

  public static <T> SingleSelectionHolderImpl<T> newInstance() {
    return new SingleSelectionHolderImpl<T>();
  }

  private static final class InstanceHolder {
    /**
     * Raw type lets this single factory be returned as the factory for any T, since it holds no
     * fields.
     */
    private static final SingleSelectionHolderImpl_Factory INSTANCE = new SingleSelectionHolderImpl_Factory();
  }
}
