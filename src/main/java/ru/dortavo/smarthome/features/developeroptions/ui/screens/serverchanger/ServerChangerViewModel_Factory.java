/*
 * Creates ServerChangerViewModel in two stages. First, five dependencies go into the constructor:
 * resources, AuthApi, RestartAppUseCase, AppConfig and DevelopmentConfigChanger. Then the Router
 * and LogsManager held by the base view model are written through BaseViewModel_MembersInjector.
 * The factory keeps all seven providers for its whole lifetime and asks each one for a value on
 * every get() call. newInstance is the constructor-only path, and create builds the factory from
 * providers.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.serverchanger;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.config.DevelopmentConfigChanger;
import ru.dortavo.smarthome.core.infra.config.app.AppConfig;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.core.ui.util.RestartAppUseCase;
import ru.dortavo.smarthome.features.auth.AuthApi;

public final class ServerChangerViewModel_Factory implements Factory<ServerChangerViewModel> {
  /**
   * The field is named after the ResourcesProvider type it wraps, so it is a Provider of a
   * ResourcesProvider.
   */
  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<AuthApi> authApiProvider;

  private final Provider<RestartAppUseCase> restartAppUseCaseProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<DevelopmentConfigChanger> developmentConfigChangerProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public ServerChangerViewModel_Factory(Provider<ResourcesProvider> resourcesProvider,
      Provider<AuthApi> authApiProvider, Provider<RestartAppUseCase> restartAppUseCaseProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<DevelopmentConfigChanger> developmentConfigChangerProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.authApiProvider = authApiProvider;
    this.restartAppUseCaseProvider = restartAppUseCaseProvider;
    this.appConfigProvider = appConfigProvider;
    this.developmentConfigChangerProvider = developmentConfigChangerProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public ServerChangerViewModel get() {
    // The five constructor arguments are resolved before the object exists. Router and LogsManager
    // are attached only afterward, so the constructor cannot rely on them.
    ServerChangerViewModel instance = newInstance(resourcesProvider.get(), authApiProvider.get(), restartAppUseCaseProvider.get(), appConfigProvider.get(), developmentConfigChangerProvider.get());
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static ServerChangerViewModel_Factory create(
      Provider<ResourcesProvider> resourcesProvider, Provider<AuthApi> authApiProvider,
      Provider<RestartAppUseCase> restartAppUseCaseProvider, Provider<AppConfig> appConfigProvider,
      Provider<DevelopmentConfigChanger> developmentConfigChangerProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new ServerChangerViewModel_Factory(resourcesProvider, authApiProvider, restartAppUseCaseProvider, appConfigProvider, developmentConfigChangerProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Does not set Router or LogsManager. A caller using this path must set those separately, as
   * get() does.
   */
  public static ServerChangerViewModel newInstance(ResourcesProvider resourcesProvider,
      AuthApi authApi, RestartAppUseCase restartAppUseCase, AppConfig appConfig,
      DevelopmentConfigChanger developmentConfigChanger) {
    return new ServerChangerViewModel(resourcesProvider, authApi, restartAppUseCase, appConfig, developmentConfigChanger);
  }
}
