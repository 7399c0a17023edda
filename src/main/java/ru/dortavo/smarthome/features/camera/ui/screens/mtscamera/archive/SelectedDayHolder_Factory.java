/*
 * Supplies SelectedDayHolder objects, which need no dependencies.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive;

import dagger.internal.Factory;

public final class SelectedDayHolder_Factory implements Factory<SelectedDayHolder> {
  @Override
  public SelectedDayHolder get() {
    return newInstance();
  }

  /**
   * Every call returns the one factory created lazily by the holder class, but each get still
   * builds a new SelectedDayHolder.
   */
  public static SelectedDayHolder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SelectedDayHolder newInstance() {
    return new SelectedDayHolder();
  }

  private static final class InstanceHolder {
    private static final SelectedDayHolder_Factory INSTANCE = new SelectedDayHolder_Factory();
  }
}
