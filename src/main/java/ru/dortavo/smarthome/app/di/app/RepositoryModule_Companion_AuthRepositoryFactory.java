/*
 * Supplies an AuthenticationRepository from the AuthApi its provider returns, by calling
 * RepositoryModule.Companion.authRepository. No module instance is stored because the companion
 * method is reached statically.
 */
package ru.dortavo.smarthome.app.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.auth.AuthApi;
import ru.dortavo.smarthome.features.auth.AuthenticationRepository;

public final class RepositoryModule_Companion_AuthRepositoryFactory implements Factory<AuthenticationRepository> {
  private final Provider<AuthApi> authApiProvider;

  public RepositoryModule_Companion_AuthRepositoryFactory(Provider<AuthApi> authApiProvider) {
    this.authApiProvider = authApiProvider;
  }

  @Override
  public AuthenticationRepository get() {
    // Each call resolves the AuthApi again and goes through the companion anew. This class caches
    // nothing.
    return authRepository(authApiProvider.get());
  }

  public static RepositoryModule_Companion_AuthRepositoryFactory create(
      Provider<AuthApi> authApiProvider) {
    return new RepositoryModule_Companion_AuthRepositoryFactory(authApiProvider);
  }

  public static AuthenticationRepository authRepository(AuthApi authApi) {
    // A null repository from the companion raises a NullPointerException through Dagger's check.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.Companion.authRepository(authApi));
  }
}
