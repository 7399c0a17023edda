/*
 * Supplies GetCurrentAccountMsisdnWithCountryCodeUseCase to Dagger by reading one
 * IdentityTokenRepository from its provider on every get call and passing it to newInstance, which
 * wraps the constructor.
 */
package ru.dortavo.smarthome.features.auth.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.sso.account.IdentityTokenRepository;

public final class GetCurrentAccountMsisdnWithCountryCodeUseCase_Factory implements Factory<GetCurrentAccountMsisdnWithCountryCodeUseCase> {
  private final Provider<IdentityTokenRepository> identityTokenRepositoryProvider;

  public GetCurrentAccountMsisdnWithCountryCodeUseCase_Factory(
      Provider<IdentityTokenRepository> identityTokenRepositoryProvider) {
    this.identityTokenRepositoryProvider = identityTokenRepositoryProvider;
  }

  @Override
  public GetCurrentAccountMsisdnWithCountryCodeUseCase get() {
    return newInstance(identityTokenRepositoryProvider.get());
  }

  public static GetCurrentAccountMsisdnWithCountryCodeUseCase_Factory create(
      Provider<IdentityTokenRepository> identityTokenRepositoryProvider) {
    return new GetCurrentAccountMsisdnWithCountryCodeUseCase_Factory(identityTokenRepositoryProvider);
  }

  /**
   * Static path for direct construction, used by get and open to callers without a provider.
   */
  public static GetCurrentAccountMsisdnWithCountryCodeUseCase newInstance(
      IdentityTokenRepository identityTokenRepository) {
    return new GetCurrentAccountMsisdnWithCountryCodeUseCase(identityTokenRepository);
  }
}
