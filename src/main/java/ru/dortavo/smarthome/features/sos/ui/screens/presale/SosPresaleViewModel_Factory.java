/*
 * Creates SosPresaleViewModel objects for Dagger. get() reads five constructor inputs from their
 * providers, in order: the SOS external screens, an analytics event tracker, a resources provider,
 * and use cases for the presale status and the subscription amount. It passes them through
 * newInstance. After the constructor returns, it sets the router and logs manager of the base view
 * model via BaseViewModel_MembersInjector. Providers are asked again on each get(), so whether
 * instances are shared follows their bindings.
 */
package ru.dortavo.smarthome.features.sos.ui.screens.presale;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.sos.SosDependencies;
import ru.dortavo.smarthome.features.sos.domain.GetSosPresaleStatusUseCase;
import ru.dortavo.smarthome.features.sos.domain.GetSosSubscriptionAmountUseCase;

/**
 * Фабрика для создания экземпляра {@link SosPresaleViewModel}.
 * Dagger использует этот класс для создания зависимости, когда она запрашивается.
 */
public final class SosPresaleViewModel_Factory implements Factory<SosPresaleViewModel> {
  private final Provider<SosDependencies.ExternalScreens> externalScreensProvider;

  private final Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;

  /**
   * Holds a Provider of ResourcesProvider. Calling get() on it yields the ResourcesProvider object
   * the view model receives.
   */
  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<GetSosPresaleStatusUseCase> getSosPresaleStatusUseCaseProvider;

  private final Provider<GetSosSubscriptionAmountUseCase> getSosSubscriptionAmountUseCaseProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  /**
   * Keeps all seven providers unevaluated, so nothing is built until get() is called.
   */
  public SosPresaleViewModel_Factory(
      Provider<SosDependencies.ExternalScreens> externalScreensProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<GetSosPresaleStatusUseCase> getSosPresaleStatusUseCaseProvider,
      Provider<GetSosSubscriptionAmountUseCase> getSosSubscriptionAmountUseCaseProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.externalScreensProvider = externalScreensProvider;
    this.analyticsEventTrackerProvider = analyticsEventTrackerProvider;
    this.resourcesProvider = resourcesProvider;
    this.getSosPresaleStatusUseCaseProvider = getSosPresaleStatusUseCaseProvider;
    this.getSosSubscriptionAmountUseCaseProvider = getSosSubscriptionAmountUseCaseProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public SosPresaleViewModel get() {
    // The five values go in positionally, in the constructor's order. Since their types all
    // differ, a reordering fails to compile instead of silently miswiring.
    SosPresaleViewModel instance = newInstance(externalScreensProvider.get(), analyticsEventTrackerProvider.get(), resourcesProvider.get(), getSosPresaleStatusUseCaseProvider.get(), getSosSubscriptionAmountUseCaseProvider.get());
    // Field injection can only come after construction because it needs the instance: the router
    // first, then the logs manager.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor, taking the same seven providers in the same
   * order.
   */
  public static SosPresaleViewModel_Factory create(
      Provider<SosDependencies.ExternalScreens> externalScreensProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<GetSosPresaleStatusUseCase> getSosPresaleStatusUseCaseProvider,
      Provider<GetSosSubscriptionAmountUseCase> getSosSubscriptionAmountUseCaseProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new SosPresaleViewModel_Factory(externalScreensProvider, analyticsEventTrackerProvider, resourcesProvider, getSosPresaleStatusUseCaseProvider, getSosSubscriptionAmountUseCaseProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Constructor-only path: the result lacks a router and logs manager until they are injected.
   */
  public static SosPresaleViewModel newInstance(SosDependencies.ExternalScreens externalScreens,
      AnalyticsEventTracker analyticsEventTracker, ResourcesProvider resourcesProvider,
      GetSosPresaleStatusUseCase getSosPresaleStatusUseCase,
      GetSosSubscriptionAmountUseCase getSosSubscriptionAmountUseCase) {
    return new SosPresaleViewModel(externalScreens, analyticsEventTracker, resourcesProvider, getSosPresaleStatusUseCase, getSosSubscriptionAmountUseCase);
  }
}
