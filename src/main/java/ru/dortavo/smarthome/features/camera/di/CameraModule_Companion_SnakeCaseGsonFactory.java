/*
 * Supplies the Gson returned by CameraModule.Companion.snakeCaseGson(), a separate binding from
 * the plain gson() one, and null-checks it on each get().
 */
package ru.dortavo.smarthome.features.camera.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * @see CameraModule
 */
public final class CameraModule_Companion_SnakeCaseGsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return snakeCaseGson();
  }

  public static CameraModule_Companion_SnakeCaseGsonFactory create() {
    // The factory is stateless, so one instance serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static Gson snakeCaseGson() {
    // The module method runs on every call, so one shared Gson depends on component scoping.
    return Preconditions.checkNotNullFromProvides(CameraModule.Companion.snakeCaseGson());
  }

  private static final class InstanceHolder {
    private static final CameraModule_Companion_SnakeCaseGsonFactory INSTANCE = new CameraModule_Companion_SnakeCaseGsonFactory();
  }
}
