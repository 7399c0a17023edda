/*
 * Builds AddCameraUseCase objects for Dagger from four providers: agreements, cameras, identity
 * tokens and app configuration. The constructor or create() stores the providers once. Each get()
 * then asks every provider for its current value and hands the four values, in a fixed order, to
 * newInstance, which calls the use case constructor. Whether the dependencies are fresh or shared
 * depends on the providers supplied, not on this factory.
 */
package ru.dortavo.smarthome.features.camera.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.sso.account.IdentityTokenRepository;
import ru.dortavo.smarthome.core.infra.config.app.AppConfig;
import ru.dortavo.smarthome.features.camera.domain.AgreementRepository;
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository;

public final class AddCameraUseCase_Factory implements Factory<AddCameraUseCase> {
  private final Provider<AgreementRepository> agreementRepositoryProvider;

  private final Provider<CamerasRepository> camerasRepositoryProvider;

  private final Provider<IdentityTokenRepository> identityTokenRepositoryProvider;

  private final Provider<AppConfig> appConfigProvider;

  public AddCameraUseCase_Factory(Provider<AgreementRepository> agreementRepositoryProvider,
      Provider<CamerasRepository> camerasRepositoryProvider,
      Provider<IdentityTokenRepository> identityTokenRepositoryProvider,
      Provider<AppConfig> appConfigProvider) {
    this.agreementRepositoryProvider = agreementRepositoryProvider;
    this.camerasRepositoryProvider = camerasRepositoryProvider;
    this.identityTokenRepositoryProvider = identityTokenRepositoryProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public AddCameraUseCase get() {
    // Nothing is cached, so every call queries all four providers again and returns a new
    // AddCameraUseCase.
    return newInstance(agreementRepositoryProvider.get(), camerasRepositoryProvider.get(), identityTokenRepositoryProvider.get(), appConfigProvider.get());
  }

  /**
   * Does the same as the public constructor; it gives callers a static entry point with identical
   * argument order.
   */
  public static AddCameraUseCase_Factory create(
      Provider<AgreementRepository> agreementRepositoryProvider,
      Provider<CamerasRepository> camerasRepositoryProvider,
      Provider<IdentityTokenRepository> identityTokenRepositoryProvider,
      Provider<AppConfig> appConfigProvider) {
    return new AddCameraUseCase_Factory(agreementRepositoryProvider, camerasRepositoryProvider, identityTokenRepositoryProvider, appConfigProvider);
  }

  /**
   * Callers that already hold the four dependencies can build the use case here directly, without
   * any providers.
   */
  public static AddCameraUseCase newInstance(AgreementRepository agreementRepository,
      CamerasRepository camerasRepository, IdentityTokenRepository identityTokenRepository,
      AppConfig appConfig) {
    return new AddCameraUseCase(agreementRepository, camerasRepository, identityTokenRepository, appConfig);
  }
}
