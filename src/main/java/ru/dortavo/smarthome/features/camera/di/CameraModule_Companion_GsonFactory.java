/*
 * Supplies the unqualified Gson from CameraModule.Companion.gson() through one shared factory
 * instance. Each get() invokes the module method again and null-checks the result.
 */
package ru.dortavo.smarthome.features.camera.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * @see CameraModule
 */
public final class CameraModule_Companion_GsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return gson();
  }

  public static CameraModule_Companion_GsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Gson gson() {
    return Preconditions.checkNotNullFromProvides(CameraModule.Companion.gson());
  }

  /**
   * This holder class defers creating INSTANCE until create() first touches it.
   */
  private static final class InstanceHolder {
    private static final CameraModule_Companion_GsonFactory INSTANCE = new CameraModule_Companion_GsonFactory();
  }
}
