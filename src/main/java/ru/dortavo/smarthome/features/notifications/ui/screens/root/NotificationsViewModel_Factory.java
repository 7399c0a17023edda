/*
 * Builds NotificationsViewModel in two steps. newInstance constructs it from a
 * NotificationsContentHolder and an AnalyticsEventTracker. get() then sets the Router and the
 * LogsManager through BaseViewModel_MembersInjector, in that order. The content holder comes from
 * a Provider, so each get() asks that provider again.
 */
package ru.dortavo.smarthome.features.notifications.ui.screens.root;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class NotificationsViewModel_Factory implements Factory<NotificationsViewModel> {
  private final Provider<NotificationsContentHolder> contentHolderProvider;

  private final Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;

  /**
   * The Router and LogsManager providers are not constructor inputs. Their values are written
   * after the view model exists, so its constructor sees neither.
   */
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public NotificationsViewModel_Factory(Provider<NotificationsContentHolder> contentHolderProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.contentHolderProvider = contentHolderProvider;
    this.analyticsEventTrackerProvider = analyticsEventTrackerProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public NotificationsViewModel get() {
    // Pull order is content holder, tracker, router, then logs manager. If a provider throws, the
    // exception leaves get() and no partly injected view model is returned.
    NotificationsViewModel instance = newInstance(contentHolderProvider.get(), analyticsEventTrackerProvider.get());
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static NotificationsViewModel_Factory create(
      Provider<NotificationsContentHolder> contentHolderProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new NotificationsViewModel_Factory(contentHolderProvider, analyticsEventTrackerProvider, routerProvider, logsManagerProvider);
  }

  public static NotificationsViewModel newInstance(NotificationsContentHolder contentHolder,
      AnalyticsEventTracker analyticsEventTracker) {
    // Takes only the two constructor arguments. A view model built only through this method gets
    // neither a Router nor a LogsManager from this factory.
    return new NotificationsViewModel(contentHolder, analyticsEventTracker);
  }
}
