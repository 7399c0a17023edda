/*
 * Creates DebugInfoViewModel objects for Dagger. get() pulls seven dependencies from their
 * providers: the locations, authentication and push repositories, an id token validator, a
 * resources provider, the app config and the development config changer. It constructs the view
 * model with them, then injects the router and logs manager through BaseViewModel_MembersInjector.
 * The static create wraps the nine providers in a factory, and newInstance does only the
 * construction step.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.info;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.idtokensdk.domain.IdTokenValidator;
import ru.dortavo.smarthome.core.infra.config.DevelopmentConfigChanger;
import ru.dortavo.smarthome.core.infra.config.app.AppConfig;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.auth.AuthenticationRepository;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;
import ru.dortavo.smarthome.features.push.domain.PushRepository;

public final class DebugInfoViewModel_Factory implements Factory<DebugInfoViewModel> {
  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<IdTokenValidator> idTokenValidatorProvider;

  /**
   * Holds a Provider of ResourcesProvider, not a ResourcesProvider itself; get() calls it to
   * obtain the instance.
   */
  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<DevelopmentConfigChanger> developmentConfigChangerProvider;

  private final Provider<PushRepository> pushRepositoryProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  /**
   * Parameters come in the same order as the fields and as create's parameters. They are only
   * stored, so no dependency is resolved until get() runs.
   */
  public DebugInfoViewModel_Factory(Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<IdTokenValidator> idTokenValidatorProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<AppConfig> appConfigProvider,
      Provider<DevelopmentConfigChanger> developmentConfigChangerProvider,
      Provider<PushRepository> pushRepositoryProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.idTokenValidatorProvider = idTokenValidatorProvider;
    this.resourcesProvider = resourcesProvider;
    this.appConfigProvider = appConfigProvider;
    this.developmentConfigChangerProvider = developmentConfigChangerProvider;
    this.pushRepositoryProvider = pushRepositoryProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public DebugInfoViewModel get() {
    // Each call resolves the seven constructor dependencies afresh, left to right in newInstance's
    // parameter order, and builds a new DebugInfoViewModel. If any provider throws, no view model
    // is returned and the later providers are not called.
    DebugInfoViewModel instance = newInstance(locationsRepositoryProvider.get(), authenticationRepositoryProvider.get(), idTokenValidatorProvider.get(), resourcesProvider.get(), appConfigProvider.get(), developmentConfigChangerProvider.get(), pushRepositoryProvider.get());
    // Router and logs manager are set after the constructor returns, so the DebugInfoViewModel
    // constructor cannot rely on them. The router is injected before the logs manager.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the nine providers in a new factory. It does no checks, so a
   * null provider is noticed only when get() calls it.
   */
  public static DebugInfoViewModel_Factory create(
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<IdTokenValidator> idTokenValidatorProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<AppConfig> appConfigProvider,
      Provider<DevelopmentConfigChanger> developmentConfigChangerProvider,
      Provider<PushRepository> pushRepositoryProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new DebugInfoViewModel_Factory(locationsRepositoryProvider, authenticationRepositoryProvider, idTokenValidatorProvider, resourcesProvider, appConfigProvider, developmentConfigChangerProvider, pushRepositoryProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Builds the view model directly from resolved values. The result lacks the router and logs
   * manager, which get() or DebugInfoViewModel_MembersInjector add afterwards.
   */
  public static DebugInfoViewModel newInstance(LocationsRepository locationsRepository,
      AuthenticationRepository authenticationRepository, IdTokenValidator idTokenValidator,
      ResourcesProvider resourcesProvider, AppConfig appConfig,
      DevelopmentConfigChanger developmentConfigChanger, PushRepository pushRepository) {
    return new DebugInfoViewModel(locationsRepository, authenticationRepository, idTokenValidator, resourcesProvider, appConfig, developmentConfigChanger, pushRepository);
  }
}
