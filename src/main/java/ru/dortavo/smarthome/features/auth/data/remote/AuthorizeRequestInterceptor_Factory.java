/*
 * Dagger factory for AuthorizeRequestInterceptor, whose single dependency is the authentication
 * repository. create only wraps a provider, so the repository is not looked up until get runs. get
 * then resolves the provider and passes the value to newInstance, which calls the constructor.
 */
package ru.dortavo.smarthome.features.auth.data.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.auth.AuthenticationRepository;

public final class AuthorizeRequestInterceptor_Factory implements Factory<AuthorizeRequestInterceptor> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  public AuthorizeRequestInterceptor_Factory(
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
  }

  /**
   * Resolves the provider on every call and returns a new interceptor each time, since nothing is
   * cached here.
   */
  @Override
  public AuthorizeRequestInterceptor get() {
    return newInstance(authenticationRepositoryProvider.get());
  }

  public static AuthorizeRequestInterceptor_Factory create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    return new AuthorizeRequestInterceptor_Factory(authenticationRepositoryProvider);
  }

  public static AuthorizeRequestInterceptor newInstance(
      AuthenticationRepository authenticationRepository) {
    return new AuthorizeRequestInterceptor(authenticationRepository);
  }
}
