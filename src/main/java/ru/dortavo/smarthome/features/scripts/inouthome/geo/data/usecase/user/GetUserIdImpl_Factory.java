/*
 * Produces GetUserIdImpl objects, which depend on a GetUserLoggedIn use case and the
 * authentication repository. In the component, the first provider is the GetUserLoggedInImpl
 * factory, so each get() here also builds a fresh GetUserLoggedInImpl next to the shared
 * repository.
 */
package ru.dortavo.smarthome.features.scripts.inouthome.geo.data.usecase.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.auth.AuthenticationRepository;
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.usecase.user.GetUserLoggedIn;

public final class GetUserIdImpl_Factory implements Factory<GetUserIdImpl> {
  private final Provider<GetUserLoggedIn> getUserLoggedInProvider;

  private final Provider<AuthenticationRepository> authRepositoryProvider;

  public GetUserIdImpl_Factory(Provider<GetUserLoggedIn> getUserLoggedInProvider,
      Provider<AuthenticationRepository> authRepositoryProvider) {
    this.getUserLoggedInProvider = getUserLoggedInProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public GetUserIdImpl get() {
    // This class caches neither provider. Any sharing comes from the providers passed in, such as
    // the InstanceFactory that holds the single repository.
    return newInstance(getUserLoggedInProvider.get(), authRepositoryProvider.get());
  }

  public static GetUserIdImpl_Factory create(Provider<GetUserLoggedIn> getUserLoggedInProvider,
      Provider<AuthenticationRepository> authRepositoryProvider) {
    return new GetUserIdImpl_Factory(getUserLoggedInProvider, authRepositoryProvider);
  }

  public static GetUserIdImpl newInstance(GetUserLoggedIn getUserLoggedIn,
      AuthenticationRepository authenticationRepository) {
    return new GetUserIdImpl(getUserLoggedIn, authenticationRepository);
  }
}
