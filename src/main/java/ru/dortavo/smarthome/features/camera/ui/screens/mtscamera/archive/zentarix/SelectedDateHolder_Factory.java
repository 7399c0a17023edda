/*
 * SelectedDateHolder takes no dependencies, so create hands out one shared factory, while get()
 * and newInstance build a new holder on each call.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.zentarix;

import dagger.internal.Factory;

public final class SelectedDateHolder_Factory implements Factory<SelectedDateHolder> {
  @Override
  public SelectedDateHolder get() {
    return newInstance();
  }

  public static SelectedDateHolder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SelectedDateHolder newInstance() {
    return new SelectedDateHolder();
  }

  /**
   * INSTANCE is built the first time create() touches this class, and JVM class initialization
   * makes that step thread-safe.
   */
  private static final class InstanceHolder {
    private static final SelectedDateHolder_Factory INSTANCE = new SelectedDateHolder_Factory();
  }
}
