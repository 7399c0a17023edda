/*
 * Builds LoginUseCase for Dagger from five providers: the auth repository, the push token
 * provider, the login actions, the user agreement use case and a coroutine scope. Each get call
 * resolves all five in constructor order and passes them to newInstance, which calls the
 * LoginUseCase constructor.
 */
package ru.dortavo.smarthome.features.auth.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.dortavo.smarthome.features.auth.AuthDependencies;

public final class LoginUseCase_Factory implements Factory<LoginUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  /**
   * Unlike the other fields, this name has no Provider suffix, but it still holds a Provider of
   * PushTokenProvider rather than the push token provider itself.
   */
  private final Provider<PushTokenProvider> pushTokenProvider;

  private final Provider<AuthDependencies.LoginActionsProvider> actionsProvider;

  /**
   * Unless its binding is scoped, resolving this provider can build a whole new
   * UserAgreementUseCase, with its own dependencies, each time get runs.
   */
  private final Provider<UserAgreementUseCase> userAgreementUseCaseProvider;

  private final Provider<CoroutineScope> appScopeProvider;

  public LoginUseCase_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<PushTokenProvider> pushTokenProvider,
      Provider<AuthDependencies.LoginActionsProvider> actionsProvider,
      Provider<UserAgreementUseCase> userAgreementUseCaseProvider,
      Provider<CoroutineScope> appScopeProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.pushTokenProvider = pushTokenProvider;
    this.actionsProvider = actionsProvider;
    this.userAgreementUseCaseProvider = userAgreementUseCaseProvider;
    this.appScopeProvider = appScopeProvider;
  }

  @Override
  public LoginUseCase get() {
    return newInstance(authRepositoryProvider.get(), pushTokenProvider.get(), actionsProvider.get(), userAgreementUseCaseProvider.get(), appScopeProvider.get());
  }

  public static LoginUseCase_Factory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<PushTokenProvider> pushTokenProvider,
      Provider<AuthDependencies.LoginActionsProvider> actionsProvider,
      Provider<UserAgreementUseCase> userAgreementUseCaseProvider,
      Provider<CoroutineScope> appScopeProvider) {
    return new LoginUseCase_Factory(authRepositoryProvider, pushTokenProvider, actionsProvider, userAgreementUseCaseProvider, appScopeProvider);
  }

  /**
   * Forwards its arguments unchanged to the constructor, in the same positional order that get
   * uses.
   */
  public static LoginUseCase newInstance(AuthRepository authRepository,
      PushTokenProvider pushTokenProvider, AuthDependencies.LoginActionsProvider actionsProvider,
      UserAgreementUseCase userAgreementUseCase, CoroutineScope appScope) {
    return new LoginUseCase(authRepository, pushTokenProvider, actionsProvider, userAgreementUseCase, appScope);
  }
}
