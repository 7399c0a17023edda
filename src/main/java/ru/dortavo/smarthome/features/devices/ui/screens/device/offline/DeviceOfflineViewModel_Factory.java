/*
 * Builds view models for the device offline screen. The constructor keeps eight providers, and
 * get() resolves six of them for the view model constructor: resources, repository, external
 * screens, notifications content holder, offline UI mapper and refresh use case. The router and
 * logs manager are then set on the result through BaseViewModel_MembersInjector. Every get() call
 * repeats the lookups and returns a new instance.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.offline;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.devices.DevicesDependencies;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;
import ru.dortavo.smarthome.features.devices.domain.usecase.ExternalDeviceStateRefreshUseCase;
import ru.dortavo.smarthome.features.devices.ui.screens.device.offline.content.DeviceOfflineUiMapper;
import ru.dortavo.smarthome.features.notifications.ui.DeviceNotificationsContentHolder;

public final class DeviceOfflineViewModel_Factory implements Factory<DeviceOfflineViewModel> {
  /**
   * The resources provider comes first here, whereas the kettle and lamp factories put the
   * repository first; the order follows this view model's constructor.
   */
  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<DevicesDependencies.ExternalScreens> externalScreensProvider;

  /**
   * Content holder type from the notifications feature, passed through unchanged to the view
   * model.
   */
  private final Provider<DeviceNotificationsContentHolder> contentHolderProvider;

  /**
   * Mapper used by the offline screen, injected here rather than created inside the view model.
   */
  private final Provider<DeviceOfflineUiMapper> deviceOfflineMapperProvider;

  private final Provider<ExternalDeviceStateRefreshUseCase> refreshUseCaseProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public DeviceOfflineViewModel_Factory(Provider<ResourcesProvider> resourcesProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<DevicesDependencies.ExternalScreens> externalScreensProvider,
      Provider<DeviceNotificationsContentHolder> contentHolderProvider,
      Provider<DeviceOfflineUiMapper> deviceOfflineMapperProvider,
      Provider<ExternalDeviceStateRefreshUseCase> refreshUseCaseProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.externalScreensProvider = externalScreensProvider;
    this.contentHolderProvider = contentHolderProvider;
    this.deviceOfflineMapperProvider = deviceOfflineMapperProvider;
    this.refreshUseCaseProvider = refreshUseCaseProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public DeviceOfflineViewModel get() {
    // Providers are resolved in argument order, and the values are handed positionally to
    // newInstance; reordering must be mirrored in the constructor signature.
    DeviceOfflineViewModel instance = newInstance(resourcesProvider.get(), devicesRepositoryProvider.get(), externalScreensProvider.get(), contentHolderProvider.get(), deviceOfflineMapperProvider.get(), refreshUseCaseProvider.get());
    // Applied after construction, so the constructor cannot rely on the router or logs manager
    // being present.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  /**
   * Static builder that forwards the eight providers in constructor order and resolves nothing
   * itself.
   */
  public static DeviceOfflineViewModel_Factory create(
      Provider<ResourcesProvider> resourcesProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<DevicesDependencies.ExternalScreens> externalScreensProvider,
      Provider<DeviceNotificationsContentHolder> contentHolderProvider,
      Provider<DeviceOfflineUiMapper> deviceOfflineMapperProvider,
      Provider<ExternalDeviceStateRefreshUseCase> refreshUseCaseProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new DeviceOfflineViewModel_Factory(resourcesProvider, devicesRepositoryProvider, externalScreensProvider, contentHolderProvider, deviceOfflineMapperProvider, refreshUseCaseProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Plain construction from resolved values with no member injection; the caller is responsible
   * for setting the router and logs manager afterwards.
   */
  public static DeviceOfflineViewModel newInstance(ResourcesProvider resourcesProvider,
      DevicesRepository devicesRepository, DevicesDependencies.ExternalScreens externalScreens,
      DeviceNotificationsContentHolder contentHolder,
      DeviceOfflineUiMapper deviceOfflineMapper,
      ExternalDeviceStateRefreshUseCase refreshUseCase) {
    return new DeviceOfflineViewModel(resourcesProvider, devicesRepository, externalScreens, contentHolder, deviceOfflineMapper, refreshUseCase);
  }
}
