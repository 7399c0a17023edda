/*
 * Builds AccountDeleteViewModel instances from five providers. Three of them, the auth API, the
 * enablement platform repository and the resources provider, feed the constructor. The router and
 * logs manager are set afterwards through BaseViewModel_MembersInjector. create bundles the
 * providers, and newInstance runs only the constructor. Every get() call asks all five providers
 * again, so sharing of the dependencies between instances is decided by how each provider is
 * scoped.
 */
package ru.dortavo.smarthome.features.profile.ui.screens.account.delete;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.auth.AuthApi;
import ru.dortavo.smarthome.features.enablementplatform.domain.EnablementPlatformRepository;

public final class AccountDeleteViewModel_Factory implements Factory<AccountDeleteViewModel> {
  private final Provider<AuthApi> authApiProvider;

  private final Provider<EnablementPlatformRepository> enablementPlatformRepositoryProvider;

  /**
   * Named resourcesProvider, without the usual Provider suffix doubling. It holds a Provider of
   * ResourcesProvider, and get() below unwraps it into the constructor argument of the same type.
   */
  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public AccountDeleteViewModel_Factory(Provider<AuthApi> authApiProvider,
      Provider<EnablementPlatformRepository> enablementPlatformRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.authApiProvider = authApiProvider;
    this.enablementPlatformRepositoryProvider = enablementPlatformRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public AccountDeleteViewModel get() {
    // The three constructor dependencies are fetched in the constructor's parameter order. The two
    // base-class members can only be injected after the instance exists.
    AccountDeleteViewModel instance = newInstance(authApiProvider.get(), enablementPlatformRepositoryProvider.get(), resourcesProvider.get());
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static AccountDeleteViewModel_Factory create(Provider<AuthApi> authApiProvider,
      Provider<EnablementPlatformRepository> enablementPlatformRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new AccountDeleteViewModel_Factory(authApiProvider, enablementPlatformRepositoryProvider, resourcesProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Returns an instance with no router or logs manager. Callers using it directly must inject
   * those separately, for example with AccountDeleteViewModel_MembersInjector.
   */
  public static AccountDeleteViewModel newInstance(AuthApi authApi,
      EnablementPlatformRepository enablementPlatformRepository, ResourcesProvider resourcesProvider) {
    return new AccountDeleteViewModel(authApi, enablementPlatformRepository, resourcesProvider);
  }
}
