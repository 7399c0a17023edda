/*
 * Builds RouterConnectViewModel instances for Dagger. The constructor stores nine providers. Each
 * get() call resolves seven of them into the view model's constructor: the router and gateway
 * creation use cases, resources, external screens, the analytics event mapper, the tracker and the
 * feature toggle. It then sets the inherited router and logs manager through
 * BaseViewModel_MembersInjector. The static create() builds the factory from providers, and
 * newInstance() builds a bare view model from resolved values.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.connect;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.devices.DevicesDependencies;
import ru.dortavo.smarthome.features.devices.domain.usecase.GetawayCreateUseCase;
import ru.dortavo.smarthome.features.devices.domain.usecase.RouterCreateUseCase;
import ru.dortavo.smarthome.features.devices.ui.analytics.DeviceAnalyticsEventMapper;

public final class RouterConnectViewModel_Factory implements Factory<RouterConnectViewModel> {
  private final Provider<RouterCreateUseCase> createRouterUseCaseProvider;

  /**
   * The type and field names are spelled "Getaway" here; this provider feeds the second
   * constructor argument.
   */
  private final Provider<GetawayCreateUseCase> createGetawayCreateUseCaseProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  /**
   * ExternalScreens is a nested type of DevicesDependencies. Its provider supplies the fourth
   * constructor argument.
   */
  private final Provider<DevicesDependencies.ExternalScreens> externalScreensProvider;

  private final Provider<DeviceAnalyticsEventMapper> deviceAnalyticsEventMapperProvider;

  private final Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;

  private final Provider<FeatureToggle> featureToggleProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public RouterConnectViewModel_Factory(Provider<RouterCreateUseCase> createRouterUseCaseProvider,
      Provider<GetawayCreateUseCase> createGetawayCreateUseCaseProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<DevicesDependencies.ExternalScreens> externalScreensProvider,
      Provider<DeviceAnalyticsEventMapper> deviceAnalyticsEventMapperProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<FeatureToggle> featureToggleProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.createRouterUseCaseProvider = createRouterUseCaseProvider;
    this.createGetawayCreateUseCaseProvider = createGetawayCreateUseCaseProvider;
    this.resourcesProvider = resourcesProvider;
    this.externalScreensProvider = externalScreensProvider;
    this.deviceAnalyticsEventMapperProvider = deviceAnalyticsEventMapperProvider;
    this.analyticsEventTrackerProvider = analyticsEventTrackerProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public RouterConnectViewModel get() {
    // Each of the seven providers is called once per get(), in the order of the
    // RouterConnectViewModel constructor. All seven parameter types differ, so a wrong order fails
    // to compile instead of passing a value to the wrong slot.
    RouterConnectViewModel instance = newInstance(createRouterUseCaseProvider.get(), createGetawayCreateUseCaseProvider.get(), resourcesProvider.get(), externalScreensProvider.get(), deviceAnalyticsEventMapperProvider.get(), analyticsEventTrackerProvider.get(), featureToggleProvider.get());
    // This runs after the constructor has returned, so the router and logs manager are not yet set
    // while RouterConnectViewModel's constructor runs.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  /**
   * Takes the same nine providers, in the same order, as the constructor. It resolves none of
   * them, so nothing is fetched until get() is called.
   */
  public static RouterConnectViewModel_Factory create(
      Provider<RouterCreateUseCase> createRouterUseCaseProvider,
      Provider<GetawayCreateUseCase> createGetawayCreateUseCaseProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<DevicesDependencies.ExternalScreens> externalScreensProvider,
      Provider<DeviceAnalyticsEventMapper> deviceAnalyticsEventMapperProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<FeatureToggle> featureToggleProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new RouterConnectViewModel_Factory(createRouterUseCaseProvider, createGetawayCreateUseCaseProvider, resourcesProvider, externalScreensProvider, deviceAnalyticsEventMapperProvider, analyticsEventTrackerProvider, featureToggleProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Only calls the constructor, so a view model made here has no router or logs manager until
   * something like RouterConnectViewModel_MembersInjector fills them.
   */
  public static RouterConnectViewModel newInstance(RouterCreateUseCase createRouterUseCase,
      GetawayCreateUseCase createGetawayCreateUseCase, ResourcesProvider resourcesProvider,
      DevicesDependencies.ExternalScreens externalScreens,
      DeviceAnalyticsEventMapper deviceAnalyticsEventMapper,
      AnalyticsEventTracker analyticsEventTracker, FeatureToggle featureToggle) {
    return new RouterConnectViewModel(createRouterUseCase, createGetawayCreateUseCase, resourcesProvider, externalScreens, deviceAnalyticsEventMapper, analyticsEventTracker, featureToggle);
  }
}
