/*
 * Assembles TypeFilterViewModel instances in two stages. get first pulls the mapper, tracker and
 * resources objects from their providers and passes them to the constructor through newInstance.
 * It then sets the router and logs manager through BaseViewModel_MembersInjector. Providers are
 * read afresh on each get, so every call returns a new view model with newly fetched dependencies.
 * The static create and newInstance methods expose the same wiring without needing an instance of
 * this factory.
 */
package ru.dortavo.smarthome.features.notifications.ui.screens.typefilter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.notifications.ui.screens.analytics.NotificationsAnalyticsEventMapper;

public final class TypeFilterViewModel_Factory implements Factory<TypeFilterViewModel> {
  private final Provider<NotificationsAnalyticsEventMapper> notificationsAnalyticsEventMapperProvider;

  private final Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public TypeFilterViewModel_Factory(
      Provider<NotificationsAnalyticsEventMapper> notificationsAnalyticsEventMapperProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.notificationsAnalyticsEventMapperProvider = notificationsAnalyticsEventMapperProvider;
    this.analyticsEventTrackerProvider = analyticsEventTrackerProvider;
    this.resourcesProvider = resourcesProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public TypeFilterViewModel get() {
    // Only three of the five dependencies go through the constructor; the other two are base view
    // model members and must be injected after construction.
    TypeFilterViewModel instance = newInstance(notificationsAnalyticsEventMapperProvider.get(), analyticsEventTrackerProvider.get(), resourcesProvider.get());
    // Router and logs manager are set before the instance is returned. A view model obtained from
    // newInstance alone has not had these two set by this code, and needs
    // TypeFilterViewModel_MembersInjector or the same two calls.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static TypeFilterViewModel_Factory create(
      Provider<NotificationsAnalyticsEventMapper> notificationsAnalyticsEventMapperProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new TypeFilterViewModel_Factory(notificationsAnalyticsEventMapperProvider, analyticsEventTrackerProvider, resourcesProvider, routerProvider, logsManagerProvider);
  }

  public static TypeFilterViewModel newInstance(
      NotificationsAnalyticsEventMapper notificationsAnalyticsEventMapper,
      AnalyticsEventTracker analyticsEventTracker, ResourcesProvider resourcesProvider) {
    return new TypeFilterViewModel(notificationsAnalyticsEventMapper, analyticsEventTracker, resourcesProvider);
  }
}
