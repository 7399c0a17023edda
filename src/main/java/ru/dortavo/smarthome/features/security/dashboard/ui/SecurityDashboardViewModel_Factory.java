/*
 * Supplies SecurityDashboardViewModel to Dagger in two phases. get first builds the view model
 * through newInstance from eleven constructor dependencies, then sets the router and logs manager
 * on it through BaseViewModel_MembersInjector. The factory stores thirteen providers and resolves
 * each once per get, while create and the constructor only store them. newInstance covers only the
 * constructor step, so a view model built with it directly lacks router and logs manager until
 * they are injected, as SecurityDashboardViewModel_MembersInjector does.
 */
package ru.dortavo.smarthome.features.security.dashboard.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.security.api.dashboard.domain.usecase.GetNowMillis;
import ru.dortavo.smarthome.features.security.dashboard.GetSecurityLog;
import ru.dortavo.smarthome.features.security.dashboard.domain.usecase.GetLastAcknowledgedRecordMillis;
import ru.dortavo.smarthome.features.security.dashboard.domain.usecase.SetLastAcknowledgedRecordMillis;
import ru.dortavo.smarthome.features.security.events.usecase.ShowSecurityEvent;
import ru.dortavo.smarthome.features.security.usecase.GetGuardState;
import ru.dortavo.smarthome.features.security.usecase.GetSensorState;
import ru.dortavo.smarthome.features.security.usecase.ToggleGuard;

public final class SecurityDashboardViewModel_Factory implements Factory<SecurityDashboardViewModel> {
  /**
   * The providers for the eleven constructor arguments come first, in the constructor's parameter
   * order. The last two, routerProvider and logsManagerProvider, feed member injection instead.
   */
  private final Provider<GetSensorState> getSensorStateProvider;

  private final Provider<GetGuardState> getGuardStateProvider;

  private final Provider<ToggleGuard> toggleGuardProvider;

  private final Provider<ShowSecurityEvent> showSecurityEventProvider;

  private final Provider<GetNowMillis> getNowMillisProvider;

  private final Provider<GetLastAcknowledgedRecordMillis> getLastAcknowledgedRecordMillisProvider;

  private final Provider<SetLastAcknowledgedRecordMillis> setLastAcknowledgedRecordMillisProvider;

  private final Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;

  private final Provider<GetSecurityLog> getSecurityLogProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  /**
   * Dispatchers is referenced without an import, so by Java's rules it names the Dispatchers type
   * of this same package.
   */
  private final Provider<Dispatchers> dispatchersProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  /**
   * Only stores providers and calls none of them, so building the factory resolves no
   * dependencies.
   */
  public SecurityDashboardViewModel_Factory(Provider<GetSensorState> getSensorStateProvider,
      Provider<GetGuardState> getGuardStateProvider, Provider<ToggleGuard> toggleGuardProvider,
      Provider<ShowSecurityEvent> showSecurityEventProvider,
      Provider<GetNowMillis> getNowMillisProvider,
      Provider<GetLastAcknowledgedRecordMillis> getLastAcknowledgedRecordMillisProvider,
      Provider<SetLastAcknowledgedRecordMillis> setLastAcknowledgedRecordMillisProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<GetSecurityLog> getSecurityLogProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Dispatchers> dispatchersProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.getSensorStateProvider = getSensorStateProvider;
    this.getGuardStateProvider = getGuardStateProvider;
    this.toggleGuardProvider = toggleGuardProvider;
    this.showSecurityEventProvider = showSecurityEventProvider;
    this.getNowMillisProvider = getNowMillisProvider;
    this.getLastAcknowledgedRecordMillisProvider = getLastAcknowledgedRecordMillisProvider;
    this.setLastAcknowledgedRecordMillisProvider = setLastAcknowledgedRecordMillisProvider;
    this.analyticsEventTrackerProvider = analyticsEventTrackerProvider;
    this.getSecurityLogProvider = getSecurityLogProvider;
    this.resourcesProvider = resourcesProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public SecurityDashboardViewModel get() {
    // All eleven constructor dependencies are resolved left to right in argument order before the
    // constructor runs. If any provider throws, no view model is made and the later providers are
    // not called.
    SecurityDashboardViewModel instance = newInstance(getSensorStateProvider.get(), getGuardStateProvider.get(), toggleGuardProvider.get(), showSecurityEventProvider.get(), getNowMillisProvider.get(), getLastAcknowledgedRecordMillisProvider.get(), setLastAcknowledgedRecordMillisProvider.get(), analyticsEventTrackerProvider.get(), getSecurityLogProvider.get(), resourcesProvider.get(), dispatchersProvider.get());
    // Router and logs manager are set after the constructor returns, so code running inside the
    // constructor sees neither of them set by this path. The router is injected before the logs
    // manager.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    // The returned view model has both its constructor dependencies and its member dependencies in
    // place.
    return instance;
  }

  /**
   * Takes the same thirteen providers in the same order as the constructor. Every provider has a
   * different type argument, so swapping any two of them fails to compile.
   */
  public static SecurityDashboardViewModel_Factory create(
      Provider<GetSensorState> getSensorStateProvider,
      Provider<GetGuardState> getGuardStateProvider, Provider<ToggleGuard> toggleGuardProvider,
      Provider<ShowSecurityEvent> showSecurityEventProvider,
      Provider<GetNowMillis> getNowMillisProvider,
      Provider<GetLastAcknowledgedRecordMillis> getLastAcknowledgedRecordMillisProvider,
      Provider<SetLastAcknowledgedRecordMillis> setLastAcknowledgedRecordMillisProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<GetSecurityLog> getSecurityLogProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Dispatchers> dispatchersProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new SecurityDashboardViewModel_Factory(getSensorStateProvider, getGuardStateProvider, toggleGuardProvider, showSecurityEventProvider, getNowMillisProvider, getLastAcknowledgedRecordMillisProvider, setLastAcknowledgedRecordMillisProvider, analyticsEventTrackerProvider, getSecurityLogProvider, resourcesProvider, dispatchersProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Builds the view model from ready instances using the constructor alone. get adds router and
   * logs manager afterwards; this method does not.
   */
  public static SecurityDashboardViewModel newInstance(GetSensorState getSensorState,
      GetGuardState getGuardState, ToggleGuard toggleGuard, ShowSecurityEvent showSecurityEvent,
      GetNowMillis getNowMillis,
      GetLastAcknowledgedRecordMillis getLastAcknowledgedRecordMillis,
      SetLastAcknowledgedRecordMillis setLastAcknowledgedRecordMillis,
      AnalyticsEventTracker analyticsEventTracker, GetSecurityLog getSecurityLog,
      ResourcesProvider resourcesProvider, Dispatchers dispatchers) {
    return new SecurityDashboardViewModel(getSensorState, getGuardState, toggleGuard, showSecurityEvent, getNowMillis, getLastAcknowledgedRecordMillis, setLastAcknowledgedRecordMillis, analyticsEventTracker, getSecurityLog, resourcesProvider, dispatchers);
  }
}
