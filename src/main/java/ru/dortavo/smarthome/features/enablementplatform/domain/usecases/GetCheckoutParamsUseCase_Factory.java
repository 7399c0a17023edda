/*
 * Creates GetCheckoutParamsUseCase objects for Dagger from two providers: an IdTokenValidator and
 * the use case that returns the current account's MSISDN with country code. The factory holds only
 * the providers. Each get call resolves both, validator first, and passes them to the constructor
 * through newInstance, so a new use case results every time.
 */
package ru.dortavo.smarthome.features.enablementplatform.domain.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.idtokensdk.domain.IdTokenValidator;
import ru.dortavo.smarthome.features.auth.domain.GetCurrentAccountMsisdnWithCountryCodeUseCase;

public final class GetCheckoutParamsUseCase_Factory implements Factory<GetCheckoutParamsUseCase> {
  private final Provider<IdTokenValidator> idTokenValidatorProvider;

  private final Provider<GetCurrentAccountMsisdnWithCountryCodeUseCase> getCurrentAccountMsisdnWithCountryCodeUseCaseProvider;

  public GetCheckoutParamsUseCase_Factory(Provider<IdTokenValidator> idTokenValidatorProvider,
      Provider<GetCurrentAccountMsisdnWithCountryCodeUseCase> getCurrentAccountMsisdnWithCountryCodeUseCaseProvider) {
    this.idTokenValidatorProvider = idTokenValidatorProvider;
    this.getCurrentAccountMsisdnWithCountryCodeUseCaseProvider = getCurrentAccountMsisdnWithCountryCodeUseCaseProvider;
  }

  @Override
  public GetCheckoutParamsUseCase get() {
    return newInstance(idTokenValidatorProvider.get(), getCurrentAccountMsisdnWithCountryCodeUseCaseProvider.get());
  }

  public static GetCheckoutParamsUseCase_Factory create(
      Provider<IdTokenValidator> idTokenValidatorProvider,
      Provider<GetCurrentAccountMsisdnWithCountryCodeUseCase> getCurrentAccountMsisdnWithCountryCodeUseCaseProvider) {
    // The providers are kept unresolved, so neither dependency is built when the factory itself is
    // made.
    return new GetCheckoutParamsUseCase_Factory(idTokenValidatorProvider, getCurrentAccountMsisdnWithCountryCodeUseCaseProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies, bypassing the
   * providers.
   */
  public static GetCheckoutParamsUseCase newInstance(IdTokenValidator idTokenValidator,
      GetCurrentAccountMsisdnWithCountryCodeUseCase getCurrentAccountMsisdnWithCountryCodeUseCase) {
    return new GetCheckoutParamsUseCase(idTokenValidator, getCurrentAccountMsisdnWithCountryCodeUseCase);
  }
}
