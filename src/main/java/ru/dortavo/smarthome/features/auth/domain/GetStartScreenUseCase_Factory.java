/*
 * Builds GetStartScreenUseCase for Dagger from an AuthRepository provider and an
 * AuthDependencies.ExternalScreens provider, which are resolved on each get call and passed to
 * newInstance in that order.
 */
package ru.dortavo.smarthome.features.auth.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.auth.AuthDependencies;

public final class GetStartScreenUseCase_Factory implements Factory<GetStartScreenUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<AuthDependencies.ExternalScreens> externalScreensProvider;

  public GetStartScreenUseCase_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<AuthDependencies.ExternalScreens> externalScreensProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.externalScreensProvider = externalScreensProvider;
  }

  @Override
  public GetStartScreenUseCase get() {
    return newInstance(authRepositoryProvider.get(), externalScreensProvider.get());
  }

  public static GetStartScreenUseCase_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<AuthDependencies.ExternalScreens> externalScreensProvider) {
    return new GetStartScreenUseCase_Factory(authRepositoryProvider, externalScreensProvider);
  }

  /**
   * Both get and callers that already hold the dependencies come through here, so every path
   * builds the use case with the same constructor call.
   */
  public static GetStartScreenUseCase newInstance(AuthRepository authRepository,
      AuthDependencies.ExternalScreens externalScreens) {
    return new GetStartScreenUseCase(authRepository, externalScreens);
  }
}
