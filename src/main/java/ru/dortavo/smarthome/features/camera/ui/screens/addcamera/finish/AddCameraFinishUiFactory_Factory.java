/*
 * Supplies AddCameraFinishUiFactory objects, which take no dependencies. create() hands out one
 * shared factory, while every get() builds a new AddCameraFinishUiFactory.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.addcamera.finish;

import dagger.internal.Factory;

public final class AddCameraFinishUiFactory_Factory implements Factory<AddCameraFinishUiFactory> {
  @Override
  public AddCameraFinishUiFactory get() {
    return newInstance();
  }

  public static AddCameraFinishUiFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddCameraFinishUiFactory newInstance() {
    return new AddCameraFinishUiFactory();
  }

  /**
   * The JVM initializes this holder once, on first access to INSTANCE, so the shared factory is
   * made lazily and at most once.
   */
  private static final class InstanceHolder {
    private static final AddCameraFinishUiFactory_Factory INSTANCE = new AddCameraFinishUiFactory_Factory();
  }
}
