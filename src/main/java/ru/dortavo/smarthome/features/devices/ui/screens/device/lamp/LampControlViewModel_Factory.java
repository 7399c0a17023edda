/*
 * Builds lamp control view models for Dagger. The constructor stores eight providers, and get()
 * resolves six of them in argument order for the view model constructor: repository, resources,
 * external screens, analytics tracker, state refresh use case and Gson. It then sets the router
 * and logs manager through BaseViewModel_MembersInjector. Every get() call repeats all eight
 * provider lookups and returns a new view model.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.lamp;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.devices.DevicesDependencies;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;
import ru.dortavo.smarthome.features.devices.domain.usecase.ExternalDeviceStateRefreshUseCase;

public final class LampControlViewModel_Factory implements Factory<LampControlViewModel> {
  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  /**
   * Provider for the nested ExternalScreens type from DevicesDependencies, passed unchanged to the
   * view model.
   */
  private final Provider<DevicesDependencies.ExternalScreens> externalScreensProvider;

  private final Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;

  private final Provider<ExternalDeviceStateRefreshUseCase> externalDeviceStateRefreshUseCaseProvider;

  /**
   * The view model receives a Gson instance through its constructor, so any JSON handling it does
   * uses whatever configuration this provider supplies.
   */
  private final Provider<Gson> gsonProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public LampControlViewModel_Factory(Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<DevicesDependencies.ExternalScreens> externalScreensProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<ExternalDeviceStateRefreshUseCase> externalDeviceStateRefreshUseCaseProvider,
      Provider<Gson> gsonProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.externalScreensProvider = externalScreensProvider;
    this.analyticsEventTrackerProvider = analyticsEventTrackerProvider;
    this.externalDeviceStateRefreshUseCaseProvider = externalDeviceStateRefreshUseCaseProvider;
    this.gsonProvider = gsonProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public LampControlViewModel get() {
    // Argument order must match the LampControlViewModel constructor exactly; newInstance is the
    // single place that performs that positional mapping.
    LampControlViewModel instance = newInstance(devicesRepositoryProvider.get(), resourcesProvider.get(), externalScreensProvider.get(), analyticsEventTrackerProvider.get(), externalDeviceStateRefreshUseCaseProvider.get(), gsonProvider.get());
    // Assigned only after the constructor returns, so neither router nor logs manager is available
    // inside the constructor.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  /**
   * Takes the same eight providers, in the same order, as the constructor and only forwards them.
   */
  public static LampControlViewModel_Factory create(
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<DevicesDependencies.ExternalScreens> externalScreensProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<ExternalDeviceStateRefreshUseCase> externalDeviceStateRefreshUseCaseProvider,
      Provider<Gson> gsonProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new LampControlViewModel_Factory(devicesRepositoryProvider, resourcesProvider, externalScreensProvider, analyticsEventTrackerProvider, externalDeviceStateRefreshUseCaseProvider, gsonProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Constructs from resolved values without member injection; the router and logs manager remain
   * unset until something such as LampControlViewModel_MembersInjector fills them.
   */
  public static LampControlViewModel newInstance(DevicesRepository devicesRepository,
      ResourcesProvider resourcesProvider, DevicesDependencies.ExternalScreens externalScreens,
      AnalyticsEventTracker analyticsEventTracker,
      ExternalDeviceStateRefreshUseCase externalDeviceStateRefreshUseCase, Gson gson) {
    return new LampControlViewModel(devicesRepository, resourcesProvider, externalScreens, analyticsEventTracker, externalDeviceStateRefreshUseCase, gson);
  }
}
