/*
 * Dagger Factory that obtains an AgreementRepository from PushModule using a CameraApi; each get()
 * fetches the CameraApi again and calls the module again, so nothing is cached at this level.
 */
package ru.dortavo.smarthome.features.push.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.camera.CameraApi;
import ru.dortavo.smarthome.features.camera.domain.AgreementRepository;

public final class PushModule_AgreementRepositoryFactory implements Factory<AgreementRepository> {
  private final PushModule module;

  private final Provider<CameraApi> cameraApiProvider;

  public PushModule_AgreementRepositoryFactory(PushModule module,
      Provider<CameraApi> cameraApiProvider) {
    this.module = module;
    this.cameraApiProvider = cameraApiProvider;
  }

  @Override
  public AgreementRepository get() {
    return agreementRepository(module, cameraApiProvider.get());
  }

  public static PushModule_AgreementRepositoryFactory create(PushModule module,
      Provider<CameraApi> cameraApiProvider) {
    return new PushModule_AgreementRepositoryFactory(module, cameraApiProvider);
  }

  /**
   * Used by get() and by direct callers alike; checkNotNullFromProvides turns a null result from
   * the module into a NullPointerException instead of passing it on.
   */
  public static AgreementRepository agreementRepository(PushModule instance, CameraApi cameraApi) {
    return Preconditions.checkNotNullFromProvides(instance.agreementRepository(cameraApi));
  }
}
