/*
 * Fills the injectable members of an AuthorizationFragment that already exists; nothing here
 * constructs the fragment. Each injectMembers call reads all three providers, passes the
 * view-model factory and logs manager to the shared base-fragment injector, and then sets the
 * token repository on the fragment itself.
 */
package ru.dortavo.smarthome.features.auth.screens.authorization;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telvolin.sso.account.IdentityTokenRepository;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseFragment_MembersInjector;
import ru.dortavo.smarthome.core.ui.base.ProviderViewModelFactory;

public final class AuthorizationFragment_MembersInjector implements MembersInjector<AuthorizationFragment> {
  private final Provider<ProviderViewModelFactory<AuthorizationViewModel>> viewModelFactoryProvider;

  private final Provider<LogsManager> logsManagerProvider;

  private final Provider<IdentityTokenRepository> tokenRepositoryProvider;

  public AuthorizationFragment_MembersInjector(
      Provider<ProviderViewModelFactory<AuthorizationViewModel>> viewModelFactoryProvider,
      Provider<LogsManager> logsManagerProvider,
      Provider<IdentityTokenRepository> tokenRepositoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.logsManagerProvider = logsManagerProvider;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
  }

  public static MembersInjector<AuthorizationFragment> create(
      Provider<ProviderViewModelFactory<AuthorizationViewModel>> viewModelFactoryProvider,
      Provider<LogsManager> logsManagerProvider,
      Provider<IdentityTokenRepository> tokenRepositoryProvider) {
    return new AuthorizationFragment_MembersInjector(viewModelFactoryProvider, logsManagerProvider, tokenRepositoryProvider);
  }

  @Override
  public void injectMembers(AuthorizationFragment instance) {
    // Every call asks each provider again, so injecting the same fragment twice replaces its
    // members with whatever the providers return then. Base-class members are set before the
    // fragment's own field.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    injectTokenRepository(instance, tokenRepositoryProvider.get());
  }

  public static void injectTokenRepository(AuthorizationFragment instance,
      IdentityTokenRepository tokenRepository) {
    // Because this class assigns the field directly, tokenRepository must not be private in
    // AuthorizationFragment, or this line stops compiling. No null check is made, so a null value
    // is stored as given.
    instance.tokenRepository = tokenRepository;
  }
}
