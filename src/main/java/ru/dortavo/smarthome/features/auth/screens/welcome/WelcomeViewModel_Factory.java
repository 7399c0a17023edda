/*
 * Builds WelcomeViewModel objects for Dagger. It holds one Provider per dependency, and each get
 * call pulls a value from every provider. Eight of those values go to the constructor through
 * newInstance, and then the router and logs manager are handed to the base view model's member
 * injector. The static create method only wraps the ten providers. The factory keeps no state
 * besides the providers, so each get yields a new view model.
 */
package ru.dortavo.smarthome.features.auth.screens.welcome;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.sso.account.IdentityTokenRepository;
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.config.app.AppConfig;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.auth.AuthDependencies;
import ru.dortavo.smarthome.features.auth.domain.AuthRepository;
import ru.dortavo.smarthome.features.auth.domain.GetStartScreenUseCase;
import ru.dortavo.smarthome.features.auth.domain.LoginUseCase;

/**
 * Implementing Dagger's Factory lets a component use this object wherever a Provider of
 * WelcomeViewModel is expected.
 */
public final class WelcomeViewModel_Factory implements Factory<WelcomeViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<LoginUseCase> loginProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<IdentityTokenRepository> identityTokenRepositoryProvider;

  private final Provider<GetStartScreenUseCase> getStartScreenProvider;

  private final Provider<AuthDependencies.ExternalScreens> externalScreensProvider;

  private final Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;

  private final Provider<AppConfig> appConfigProvider;

  /**
   * routerProvider and logsManagerProvider are not constructor arguments. They feed field
   * injection on the base view model once the instance exists.
   */
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  /**
   * Stores the providers as given without calling any of them, so no dependency is resolved until
   * get runs.
   */
  public WelcomeViewModel_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<LoginUseCase> loginProvider, Provider<ResourcesProvider> resourcesProvider,
      Provider<IdentityTokenRepository> identityTokenRepositoryProvider,
      Provider<GetStartScreenUseCase> getStartScreenProvider,
      Provider<AuthDependencies.ExternalScreens> externalScreensProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<AppConfig> appConfigProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.loginProvider = loginProvider;
    this.resourcesProvider = resourcesProvider;
    this.identityTokenRepositoryProvider = identityTokenRepositoryProvider;
    this.getStartScreenProvider = getStartScreenProvider;
    this.externalScreensProvider = externalScreensProvider;
    this.analyticsEventTrackerProvider = analyticsEventTrackerProvider;
    this.appConfigProvider = appConfigProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public WelcomeViewModel get() {
    // Each of the eight providers is called once per get, in constructor-argument order. Whether
    // two view models share a value depends only on how each provider was bound.
    WelcomeViewModel instance = newInstance(authRepositoryProvider.get(), loginProvider.get(), resourcesProvider.get(), identityTokenRepositoryProvider.get(), getStartScreenProvider.get(), externalScreensProvider.get(), analyticsEventTrackerProvider.get(), appConfigProvider.get());
    // Router and LogsManager are set only after the constructor has returned, so the
    // WelcomeViewModel constructor body cannot rely on them.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point a component uses to wire this factory; it only forwards the ten providers
   * to the constructor.
   */
  public static WelcomeViewModel_Factory create(
      Provider<AuthRepository> authRepositoryProvider, Provider<LoginUseCase> loginProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<IdentityTokenRepository> identityTokenRepositoryProvider,
      Provider<GetStartScreenUseCase> getStartScreenProvider,
      Provider<AuthDependencies.ExternalScreens> externalScreensProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<AppConfig> appConfigProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new WelcomeViewModel_Factory(authRepositoryProvider, loginProvider, resourcesProvider, identityTokenRepositoryProvider, getStartScreenProvider, externalScreensProvider, analyticsEventTrackerProvider, appConfigProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Builds the view model straight from resolved values and performs no member injection. Router
   * and logs manager stay unset unless the caller injects them, for example through
   * WelcomeViewModel_MembersInjector.
   */
  public static WelcomeViewModel newInstance(AuthRepository authRepository, LoginUseCase login,
      ResourcesProvider resourcesProvider, IdentityTokenRepository identityTokenRepository,
      GetStartScreenUseCase getStartScreen, AuthDependencies.ExternalScreens externalScreens,
      AnalyticsEventTracker analyticsEventTracker, AppConfig appConfig) {
    return new WelcomeViewModel(authRepository, login, resourcesProvider, identityTokenRepository, getStartScreen, externalScreens, analyticsEventTracker, appConfig);
  }
}
