/*
 * Builds LogoutUseCase for Dagger from six providers: the repository, the logout actions,
 * GetStartScreenUseCase, the router, a coroutine scope and IdTokenValidator. Each get call
 * resolves them in that order and hands them to newInstance. Here the validator comes last, after
 * the scope, while DeleteUserUseCase_Factory takes the validator before its scope.
 */
package ru.dortavo.smarthome.features.auth.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.telvolin.idtokensdk.domain.IdTokenValidator;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.features.auth.AuthDependencies;

public final class LogoutUseCase_Factory implements Factory<LogoutUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<AuthDependencies.LogoutActionsProvider> actionsProvider;

  /**
   * Supplies a GetStartScreenUseCase. Depending on its binding, this may be built anew from the
   * repository and external screens providers each time it is resolved.
   */
  private final Provider<GetStartScreenUseCase> getStartScreenProvider;

  private final Provider<Router> routerProvider;

  private final Provider<CoroutineScope> appScopeProvider;

  private final Provider<IdTokenValidator> idTokenValidatorProvider;

  /**
   * The parameter order must match the positional call in create; both pass the six providers
   * straight through without checks.
   */
  public LogoutUseCase_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<AuthDependencies.LogoutActionsProvider> actionsProvider,
      Provider<GetStartScreenUseCase> getStartScreenProvider, Provider<Router> routerProvider,
      Provider<CoroutineScope> appScopeProvider,
      Provider<IdTokenValidator> idTokenValidatorProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.actionsProvider = actionsProvider;
    this.getStartScreenProvider = getStartScreenProvider;
    this.routerProvider = routerProvider;
    this.appScopeProvider = appScopeProvider;
    this.idTokenValidatorProvider = idTokenValidatorProvider;
  }

  @Override
  public LogoutUseCase get() {
    return newInstance(authRepositoryProvider.get(), actionsProvider.get(), getStartScreenProvider.get(), routerProvider.get(), appScopeProvider.get(), idTokenValidatorProvider.get());
  }

  public static LogoutUseCase_Factory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<AuthDependencies.LogoutActionsProvider> actionsProvider,
      Provider<GetStartScreenUseCase> getStartScreenProvider, Provider<Router> routerProvider,
      Provider<CoroutineScope> appScopeProvider,
      Provider<IdTokenValidator> idTokenValidatorProvider) {
    return new LogoutUseCase_Factory(authRepositoryProvider, actionsProvider, getStartScreenProvider, routerProvider, appScopeProvider, idTokenValidatorProvider);
  }

  /**
   * Direct construction path shared by get; the router and scope arrive as plain objects, with no
   * provider involved.
   */
  public static LogoutUseCase newInstance(AuthRepository authRepository,
      AuthDependencies.LogoutActionsProvider actionsProvider,
      GetStartScreenUseCase getStartScreenUseCase, Router router, CoroutineScope appScope,
      IdTokenValidator idTokenValidator) {
    return new LogoutUseCase(authRepository, actionsProvider, getStartScreenUseCase, router, appScope, idTokenValidator);
  }
}
