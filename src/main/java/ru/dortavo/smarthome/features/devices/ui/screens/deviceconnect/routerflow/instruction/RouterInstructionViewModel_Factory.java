/*
 * Builds RouterInstructionViewModel instances from a content holder and an analytics tracker. It
 * then sets the router and logs manager fields that the base view model declares. All four
 * providers are stored at construction and queried again on every get, so each call yields a new
 * view model. Whether view models share a content holder depends on how contentHolderProvider is
 * bound.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.instruction;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class RouterInstructionViewModel_Factory implements Factory<RouterInstructionViewModel> {
  private final Provider<RouterInstructionContentHolder> contentHolderProvider;

  private final Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public RouterInstructionViewModel_Factory(
      Provider<RouterInstructionContentHolder> contentHolderProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.contentHolderProvider = contentHolderProvider;
    this.analyticsEventTrackerProvider = analyticsEventTrackerProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public RouterInstructionViewModel get() {
    // The content holder and tracker go through the constructor. The router and logs manager are
    // injected only afterwards, so they are unavailable during construction.
    RouterInstructionViewModel instance = newInstance(contentHolderProvider.get(), analyticsEventTrackerProvider.get());
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  /**
   * Captures the four providers; nothing is resolved until get runs.
   */
  public static RouterInstructionViewModel_Factory create(
      Provider<RouterInstructionContentHolder> contentHolderProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new RouterInstructionViewModel_Factory(contentHolderProvider, analyticsEventTrackerProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Runs only the constructor step and leaves the router and logs manager for the caller to
   * inject, for example through RouterInstructionViewModel_MembersInjector.
   */
  public static RouterInstructionViewModel newInstance(
      RouterInstructionContentHolder contentHolder,
      AnalyticsEventTracker analyticsEventTracker) {
    return new RouterInstructionViewModel(contentHolder, analyticsEventTracker);
  }
}
