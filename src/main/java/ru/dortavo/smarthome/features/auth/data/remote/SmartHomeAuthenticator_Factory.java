/*
 * Dagger factory for SmartHomeAuthenticator, built from a LogoutUseCase and an
 * AuthenticationRepository. create and the constructor only store the two providers, so neither
 * dependency is fetched before get. get resolves both on each call, logout first, and newInstance
 * passes them to the constructor in that same order.
 */
package ru.dortavo.smarthome.features.auth.data.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.auth.AuthenticationRepository;
import ru.dortavo.smarthome.features.auth.domain.LogoutUseCase;

public final class SmartHomeAuthenticator_Factory implements Factory<SmartHomeAuthenticator> {
  private final Provider<LogoutUseCase> logoutProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  public SmartHomeAuthenticator_Factory(Provider<LogoutUseCase> logoutProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    this.logoutProvider = logoutProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
  }

  /**
   * Each call fetches fresh values from both providers and returns a new authenticator, since
   * nothing is cached here.
   */
  @Override
  public SmartHomeAuthenticator get() {
    return newInstance(logoutProvider.get(), authenticationRepositoryProvider.get());
  }

  public static SmartHomeAuthenticator_Factory create(Provider<LogoutUseCase> logoutProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    return new SmartHomeAuthenticator_Factory(logoutProvider, authenticationRepositoryProvider);
  }

  /**
   * Builds the authenticator directly from values callers already hold, with no providers
   * involved.
   */
  public static SmartHomeAuthenticator newInstance(LogoutUseCase logout,
      AuthenticationRepository authenticationRepository) {
    return new SmartHomeAuthenticator(logout, authenticationRepository);
  }
}
