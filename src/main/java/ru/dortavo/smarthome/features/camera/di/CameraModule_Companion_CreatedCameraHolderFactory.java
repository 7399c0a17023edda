/*
 * Supplies CreatedCameraHolder from the dependency-free
 * CameraModule.Companion.createdCameraHolder(), checking the result for null. The factory itself
 * is one shared object.
 */
package ru.dortavo.smarthome.features.camera.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.dortavo.smarthome.features.camera.domain.CreatedCameraHolder;

/**
 * @see CameraModule
 */
public final class CameraModule_Companion_CreatedCameraHolderFactory implements Factory<CreatedCameraHolder> {
  @Override
  public CreatedCameraHolder get() {
    return createdCameraHolder();
  }

  public static CameraModule_Companion_CreatedCameraHolderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CreatedCameraHolder createdCameraHolder() {
    // Each call runs the module method again, so sharing a single holder must come from the
    // component's scoping, not from this factory.
    return Preconditions.checkNotNullFromProvides(CameraModule.Companion.createdCameraHolder());
  }

  /**
   * Initialized by class loading on the first create() call, giving one factory instance without
   * synchronization.
   */
  private static final class InstanceHolder {
    private static final CameraModule_Companion_CreatedCameraHolderFactory INSTANCE = new CameraModule_Companion_CreatedCameraHolderFactory();
  }
}
