/*
 * Builds SecurityWidgetContentHolderImpl objects for Dagger. get() takes one value from each of
 * the five providers, passes four of them to the constructor, and then hands the LogsManager to
 * the base holder's member injector. The providers are stored once and read again on every get(),
 * so each call returns a new holder built from whatever the providers supply at that moment.
 * newInstance only constructs the holder, so get() follows it with the injection step.
 */
package ru.dortavo.smarthome.features.security.main_widget.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.security.security_holder.SecurityStateHolder;

public final class SecurityWidgetContentHolderImpl_Factory implements Factory<SecurityWidgetContentHolderImpl> {
  /**
   * One provider per dependency. None of them is read until get() is called.
   */
  private final Provider<Router> routerProvider;

  private final Provider<SecurityStateHolder> stateHolderProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public SecurityWidgetContentHolderImpl_Factory(Provider<Router> routerProvider,
      Provider<SecurityStateHolder> stateHolderProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.stateHolderProvider = stateHolderProvider;
    this.resourcesProvider = resourcesProvider;
    this.analyticsEventTrackerProvider = analyticsEventTrackerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public SecurityWidgetContentHolderImpl get() {
    // Java evaluates arguments left to right, so the router, state holder, resources and analytics
    // providers are asked in that order. The order passed to newInstance must match the
    // constructor's parameters.
    SecurityWidgetContentHolderImpl instance = newInstance(routerProvider.get(), stateHolderProvider.get(), resourcesProvider.get(), analyticsEventTrackerProvider.get());
    // The LogsManager is handed over only after the constructor has returned, so code in the
    // holder's constructor runs before it is present.
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static SecurityWidgetContentHolderImpl_Factory create(Provider<Router> routerProvider,
      Provider<SecurityStateHolder> stateHolderProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<LogsManager> logsManagerProvider) {
    // Static entry point that does the same as the constructor and takes the same five providers
    // in the same order.
    return new SecurityWidgetContentHolderImpl_Factory(routerProvider, stateHolderProvider, resourcesProvider, analyticsEventTrackerProvider, logsManagerProvider);
  }

  /**
   * Constructs the holder without member injection. A holder made only through this call never
   * receives a LogsManager.
   */
  public static SecurityWidgetContentHolderImpl newInstance(Router router,
      SecurityStateHolder stateHolder, ResourcesProvider resourcesProvider,
      AnalyticsEventTracker analyticsEventTracker) {
    return new SecurityWidgetContentHolderImpl(router, stateHolder, resourcesProvider, analyticsEventTracker);
  }
}
