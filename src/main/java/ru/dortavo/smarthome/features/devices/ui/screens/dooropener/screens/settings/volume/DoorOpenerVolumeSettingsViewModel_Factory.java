/*
 * Creates DoorOpenerVolumeSettingsViewModel instances for Dagger. get reads a DevicesRepository
 * and a ResourcesProvider and passes them to the constructor in that order. It then sets Router
 * and LogsManager through the base view model's injector. Constructor arguments and injected
 * fields come from separate providers held as fields, and each provider is queried once per get
 * call.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.settings.volume;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;

public final class DoorOpenerVolumeSettingsViewModel_Factory implements Factory<DoorOpenerVolumeSettingsViewModel> {
  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public DoorOpenerVolumeSettingsViewModel_Factory(
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public DoorOpenerVolumeSettingsViewModel get() {
    // The argument order must match the constructor: repository first, then resources. The two
    // types differ, so swapping them would not compile.
    DoorOpenerVolumeSettingsViewModel instance = newInstance(devicesRepositoryProvider.get(), resourcesProvider.get());
    // Router and LogsManager are set only after construction, so the constructor cannot use them.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static DoorOpenerVolumeSettingsViewModel_Factory create(
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new DoorOpenerVolumeSettingsViewModel_Factory(devicesRepositoryProvider, resourcesProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Plain construction with no field injection; callers must inject Router and LogsManager
   * separately.
   */
  public static DoorOpenerVolumeSettingsViewModel newInstance(
      DevicesRepository devicesRepository, ResourcesProvider resourcesProvider) {
    return new DoorOpenerVolumeSettingsViewModel(devicesRepository, resourcesProvider);
  }
}
