/*
 * Belongs to the set of companion-backed factories in this package that each turn one API provider
 * into one domain object. This one shares its CameraApi input with the cameras repository factory.
 */
package ru.dortavo.smarthome.app.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.camera.CameraApi;
import ru.dortavo.smarthome.features.camera.domain.zentarix.ZentarixInitializer;

/**
 * Builds ZentarixInitializer from CameraApi through the companion. The provider is stored
 * unresolved, so creating this factory does not touch CameraApi.
 */
public final class RepositoryModule_Companion_ZentarixInitializerFactory implements Factory<ZentarixInitializer> {
  private final Provider<CameraApi> cameraApiProvider;

  public RepositoryModule_Companion_ZentarixInitializerFactory(
      Provider<CameraApi> cameraApiProvider) {
    this.cameraApiProvider = cameraApiProvider;
  }

  @Override
  public ZentarixInitializer get() {
    // Every call resolves the CameraApi and asks the companion again. The factory caches no
    // result.
    return zentarixInitializer(cameraApiProvider.get());
  }

  public static RepositoryModule_Companion_ZentarixInitializerFactory create(
      Provider<CameraApi> cameraApiProvider) {
    // Static entry point equivalent to the constructor.
    return new RepositoryModule_Companion_ZentarixInitializerFactory(cameraApiProvider);
  }

  public static ZentarixInitializer zentarixInitializer(CameraApi cameraApi) {
    // Lets callers that already hold a CameraApi skip the provider. A null initializer from the
    // companion triggers a NullPointerException from Dagger's check.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.Companion.zentarixInitializer(cameraApi));
  }
}
