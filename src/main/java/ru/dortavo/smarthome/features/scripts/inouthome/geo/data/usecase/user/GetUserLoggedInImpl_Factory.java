/*
 * Builds GetUserLoggedInImpl objects around the authentication repository taken from one stored
 * provider. get() fetches the repository and constructs a new object on every call.
 */
package ru.dortavo.smarthome.features.scripts.inouthome.geo.data.usecase.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.auth.AuthenticationRepository;

public final class GetUserLoggedInImpl_Factory implements Factory<GetUserLoggedInImpl> {
  private final Provider<AuthenticationRepository> authRepositoryProvider;

  public GetUserLoggedInImpl_Factory(Provider<AuthenticationRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public GetUserLoggedInImpl get() {
    return newInstance(authRepositoryProvider.get());
  }

  public static GetUserLoggedInImpl_Factory create(
      Provider<AuthenticationRepository> authRepositoryProvider) {
    return new GetUserLoggedInImpl_Factory(authRepositoryProvider);
  }

  /**
   * A static path that skips the provider, for callers that already own a repository instance.
   */
  public static GetUserLoggedInImpl newInstance(AuthenticationRepository authenticationRepository) {
    return new GetUserLoggedInImpl(authenticationRepository);
  }
}
