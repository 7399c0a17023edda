package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.events;

import dagger.internal.Factory;

public final class ArchiveEventsMultiSelector_Factory implements Factory<ArchiveEventsMultiSelector> {
  @Override
  public ArchiveEventsMultiSelector get() {
    return newInstance();
  }

  public static ArchiveEventsMultiSelector_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ArchiveEventsMultiSelector newInstance() {
    return new ArchiveEventsMultiSelector();
  }

  /**
   * The JVM initializes this holder once, thread-safely, on the first create() call. One stateless
   * factory is shared, yet get() still builds a new selector each time.
   */
  private static final class InstanceHolder {
    private static final ArchiveEventsMultiSelector_Factory INSTANCE = new ArchiveEventsMultiSelector_Factory();
  }
}
