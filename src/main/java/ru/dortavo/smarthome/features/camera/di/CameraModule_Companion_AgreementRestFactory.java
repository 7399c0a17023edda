/*
 * Provides the AgreementRest API by delegating to CameraModule.Companion.agreementRest. The
 * Retrofit provider is resolved again on each get().
 */
package ru.dortavo.smarthome.features.camera.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.dortavo.smarthome.features.camera.data.remote.AgreementRest;

/**
 * @see CameraModule
 */
public final class CameraModule_Companion_AgreementRestFactory implements Factory<AgreementRest> {
  /**
   * Only the provider is held, so no Retrofit is built until get() is called.
   */
  private final Provider<Retrofit> retrofitProvider;

  public CameraModule_Companion_AgreementRestFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AgreementRest get() {
    return agreementRest(retrofitProvider.get());
  }

  public static CameraModule_Companion_AgreementRestFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new CameraModule_Companion_AgreementRestFactory(retrofitProvider);
  }

  public static AgreementRest agreementRest(Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // consumers never receive a null AgreementRest.
    return Preconditions.checkNotNullFromProvides(CameraModule.Companion.agreementRest(retrofit));
  }
}
