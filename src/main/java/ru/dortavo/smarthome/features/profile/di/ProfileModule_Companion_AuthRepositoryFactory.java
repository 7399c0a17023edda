/*
 * Provides an AuthenticationRepository to the profile feature by passing an AuthApi, read from its
 * provider, to ProfileModule.Companion.authRepository. The static authRepository method works
 * without a factory instance, and create only stores the provider.
 */
package ru.dortavo.smarthome.features.profile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.auth.AuthApi;
import ru.dortavo.smarthome.features.auth.AuthenticationRepository;

public final class ProfileModule_Companion_AuthRepositoryFactory implements Factory<AuthenticationRepository> {
  private final Provider<AuthApi> authApiProvider;

  public ProfileModule_Companion_AuthRepositoryFactory(Provider<AuthApi> authApiProvider) {
    this.authApiProvider = authApiProvider;
  }

  @Override
  public AuthenticationRepository get() {
    return authRepository(authApiProvider.get());
  }

  public static ProfileModule_Companion_AuthRepositoryFactory create(
      Provider<AuthApi> authApiProvider) {
    return new ProfileModule_Companion_AuthRepositoryFactory(authApiProvider);
  }

  public static AuthenticationRepository authRepository(AuthApi authApi) {
    // A null result from the module method triggers NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(ProfileModule.Companion.authRepository(authApi));
  }
}
