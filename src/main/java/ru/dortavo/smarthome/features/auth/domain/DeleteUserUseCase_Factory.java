/*
 * Builds DeleteUserUseCase instances for Dagger from five providers. The constructor or create
 * stores the providers. Each get call pulls one value from every provider and hands them to
 * newInstance, which calls the DeleteUserUseCase constructor. Whether the repositories, the
 * validator and the scope are shared between instances depends on how the backing providers are
 * scoped, not on this class.
 */
package ru.dortavo.smarthome.features.auth.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.telvolin.idtokensdk.domain.IdTokenValidator;
import ru.telvolin.sso.account.IdentityTokenRepository;
import ru.dortavo.smarthome.features.auth.AuthDependencies;

public final class DeleteUserUseCase_Factory implements Factory<DeleteUserUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<IdentityTokenRepository> identityTokenRepositoryProvider;

  private final Provider<AuthDependencies.LogoutActionsProvider> actionsProvider;

  private final Provider<IdTokenValidator> idTokenValidatorProvider;

  /**
   * Supplies the CoroutineScope passed as the last constructor argument; which scope object
   * arrives depends only on the binding behind this provider.
   */
  private final Provider<CoroutineScope> dataScopeProvider;

  public DeleteUserUseCase_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<IdentityTokenRepository> identityTokenRepositoryProvider,
      Provider<AuthDependencies.LogoutActionsProvider> actionsProvider,
      Provider<IdTokenValidator> idTokenValidatorProvider,
      Provider<CoroutineScope> dataScopeProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.identityTokenRepositoryProvider = identityTokenRepositoryProvider;
    this.actionsProvider = actionsProvider;
    this.idTokenValidatorProvider = idTokenValidatorProvider;
    this.dataScopeProvider = dataScopeProvider;
  }

  @Override
  public DeleteUserUseCase get() {
    return newInstance(authRepositoryProvider.get(), identityTokenRepositoryProvider.get(), actionsProvider.get(), idTokenValidatorProvider.get(), dataScopeProvider.get());
  }

  public static DeleteUserUseCase_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<IdentityTokenRepository> identityTokenRepositoryProvider,
      Provider<AuthDependencies.LogoutActionsProvider> actionsProvider,
      Provider<IdTokenValidator> idTokenValidatorProvider,
      Provider<CoroutineScope> dataScopeProvider) {
    return new DeleteUserUseCase_Factory(authRepositoryProvider, identityTokenRepositoryProvider, actionsProvider, idTokenValidatorProvider, dataScopeProvider);
  }

  /**
   * Lets a caller that already holds the five dependencies build the use case without providers;
   * no argument is checked for null here.
   */
  public static DeleteUserUseCase newInstance(AuthRepository authRepository,
      IdentityTokenRepository identityTokenRepository,
      AuthDependencies.LogoutActionsProvider actionsProvider, IdTokenValidator idTokenValidator,
      CoroutineScope dataScope) {
    return new DeleteUserUseCase(authRepository, identityTokenRepository, actionsProvider, idTokenValidator, dataScope);
  }
}
