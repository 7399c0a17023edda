/*
 * Builds an AuthorizationViewModel in two stages. First get calls the constructor with the
 * start-screen use case, login use case, resources provider and analytics tracker. Then it passes
 * the router and logs manager to the base-view-model injector. create only wraps the six
 * providers, so no provider is read until get runs.
 */
package ru.dortavo.smarthome.features.auth.screens.authorization;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.auth.domain.GetStartScreenUseCase;
import ru.dortavo.smarthome.features.auth.domain.LoginUseCase;

public final class AuthorizationViewModel_Factory implements Factory<AuthorizationViewModel> {
  private final Provider<GetStartScreenUseCase> getStartScreenProvider;

  private final Provider<LoginUseCase> loginProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public AuthorizationViewModel_Factory(Provider<GetStartScreenUseCase> getStartScreenProvider,
      Provider<LoginUseCase> loginProvider, Provider<ResourcesProvider> resourcesProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.getStartScreenProvider = getStartScreenProvider;
    this.loginProvider = loginProvider;
    this.resourcesProvider = resourcesProvider;
    this.analyticsEventTrackerProvider = analyticsEventTrackerProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public AuthorizationViewModel get() {
    // The router and logs manager are passed in only after the constructor returns. Code that runs
    // inside the AuthorizationViewModel constructor therefore gets neither of them from this
    // factory.
    AuthorizationViewModel instance = newInstance(getStartScreenProvider.get(), loginProvider.get(), resourcesProvider.get(), analyticsEventTrackerProvider.get());
    // Router first, then logs manager, the same order AuthorizationViewModel_MembersInjector uses.
    // The assignment itself happens in BaseViewModel_MembersInjector.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static AuthorizationViewModel_Factory create(
      Provider<GetStartScreenUseCase> getStartScreenProvider, Provider<LoginUseCase> loginProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new AuthorizationViewModel_Factory(getStartScreenProvider, loginProvider, resourcesProvider, analyticsEventTrackerProvider, routerProvider, logsManagerProvider);
  }

  /**
   * This runs only the constructor stage. An instance made here has no router or logs manager from
   * this class until AuthorizationViewModel_MembersInjector, or the two injectRouter and
   * injectLogsManager calls, is applied to it.
   */
  public static AuthorizationViewModel newInstance(GetStartScreenUseCase getStartScreen,
      LoginUseCase login, ResourcesProvider resourcesProvider,
      AnalyticsEventTracker analyticsEventTracker) {
    return new AuthorizationViewModel(getStartScreen, login, resourcesProvider, analyticsEventTracker);
  }
}
