/*
 * Dagger Factory wrapping PushModule.authRepository: every get() asks the AuthApi provider, then
 * the module, and returns whatever the module builds, with no caching.
 */
package ru.dortavo.smarthome.features.push.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.auth.AuthApi;
import ru.dortavo.smarthome.features.auth.AuthenticationRepository;

public final class PushModule_AuthRepositoryFactory implements Factory<AuthenticationRepository> {
  private final PushModule module;

  private final Provider<AuthApi> authApiProvider;

  public PushModule_AuthRepositoryFactory(PushModule module, Provider<AuthApi> authApiProvider) {
    this.module = module;
    this.authApiProvider = authApiProvider;
  }

  @Override
  public AuthenticationRepository get() {
    return authRepository(module, authApiProvider.get());
  }

  public static PushModule_AuthRepositoryFactory create(PushModule module,
      Provider<AuthApi> authApiProvider) {
    return new PushModule_AuthRepositoryFactory(module, authApiProvider);
  }

  /**
   * Static form that DaggerPushComponent calls directly in authenticationRepository(); a null from
   * the module fails here with a NullPointerException.
   */
  public static AuthenticationRepository authRepository(PushModule instance, AuthApi authApi) {
    return Preconditions.checkNotNullFromProvides(instance.authRepository(authApi));
  }
}
