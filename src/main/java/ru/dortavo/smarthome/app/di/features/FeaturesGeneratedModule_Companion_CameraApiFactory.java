/*
 * Supplies CameraApi by calling FeaturesGeneratedModule.Companion.cameraApi() on every get(), with
 * no caching in this factory.
 */
package ru.dortavo.smarthome.app.di.features;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.dortavo.smarthome.features.camera.CameraApi;

public final class FeaturesGeneratedModule_Companion_CameraApiFactory implements Factory<CameraApi> {
  @Override
  public CameraApi get() {
    return cameraApi();
  }

  public static FeaturesGeneratedModule_Companion_CameraApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CameraApi cameraApi() {
    // checkNotNullFromProvides throws a NullPointerException instead of returning null when the
    // module method yields null.
    return Preconditions.checkNotNullFromProvides(FeaturesGeneratedModule.Companion.cameraApi());
  }

  private static final class InstanceHolder {
    private static final FeaturesGeneratedModule_Companion_CameraApiFactory INSTANCE = new FeaturesGeneratedModule_Companion_CameraApiFactory();
  }
}
