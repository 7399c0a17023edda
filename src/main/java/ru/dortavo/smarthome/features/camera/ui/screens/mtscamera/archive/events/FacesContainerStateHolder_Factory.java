package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.events;

import dagger.internal.Factory;

public final class FacesContainerStateHolder_Factory implements Factory<FacesContainerStateHolder> {
  @Override
  public FacesContainerStateHolder get() {
    return newInstance();
  }

  public static FacesContainerStateHolder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FacesContainerStateHolder newInstance() {
    return new FacesContainerStateHolder();
  }

  /**
   * Loaded once, thread-safely, on the first create() call. Sharing is fine because the factory
   * keeps no state, and get() still returns a new object.
   */
  private static final class InstanceHolder {
    private static final FacesContainerStateHolder_Factory INSTANCE = new FacesContainerStateHolder_Factory();
  }
}
