/*
 * Supplies ApiProvider<CameraApi> from FeaturesGeneratedModule.Companion. All callers share one
 * stateless factory instance, and each get() calls the module method again.
 */
package ru.dortavo.smarthome.app.di.features;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.dortavo.smarthome.features.camera.CameraApi;
import ru.dortavo.smarthome.features.contract.ApiProvider;

public final class FeaturesGeneratedModule_Companion_CameraApiProviderFactory implements Factory<ApiProvider<CameraApi>> {
  @Override
  public ApiProvider<CameraApi> get() {
    return cameraApiProvider();
  }

  public static FeaturesGeneratedModule_Companion_CameraApiProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApiProvider<CameraApi> cameraApiProvider() {
    // A null from the module method is turned into a NullPointerException at this point, so
    // callers never see a null ApiProvider.
    return Preconditions.checkNotNullFromProvides(FeaturesGeneratedModule.Companion.cameraApiProvider());
  }

  private static final class InstanceHolder {
    /**
     * The nested holder defers creating the single instance until create() is first called, and
     * JVM class initialization guards that step.
     */
    private static final FeaturesGeneratedModule_Companion_CameraApiProviderFactory INSTANCE = new FeaturesGeneratedModule_Companion_CameraApiProviderFactory();
  }
}
