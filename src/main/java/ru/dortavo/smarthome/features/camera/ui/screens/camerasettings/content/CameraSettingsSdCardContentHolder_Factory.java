/*
 * Builds a CameraSettingsSdCardContentHolder on each get() call from a router, a devices
 * repository and a resources provider. It then injects a LogsManager into the new object through
 * BaseContentHolder_MembersInjector. Unlike the notifications, power mode and siren holders, it
 * takes no camera repository and no use case.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;

public final class CameraSettingsSdCardContentHolder_Factory implements Factory<CameraSettingsSdCardContentHolder> {
  private final Provider<Router> routerProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<LogsManager> logsManagerProvider;

  /**
   * Stores the providers unchecked; nothing is resolved until get() runs.
   */
  public CameraSettingsSdCardContentHolder_Factory(Provider<Router> routerProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public CameraSettingsSdCardContentHolder get() {
    // The three providers are resolved in constructor order, and each call yields a new holder.
    CameraSettingsSdCardContentHolder instance = newInstance(routerProvider.get(), devicesRepositoryProvider.get(), resourcesProvider.get());
    // The logs manager is injected after construction because the holder's constructor does not
    // accept it.
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static CameraSettingsSdCardContentHolder_Factory create(Provider<Router> routerProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<LogsManager> logsManagerProvider) {
    return new CameraSettingsSdCardContentHolder_Factory(routerProvider, devicesRepositoryProvider, resourcesProvider, logsManagerProvider);
  }

  /**
   * A holder built only through this method has not had its logs manager injected until something
   * else does so.
   */
  public static CameraSettingsSdCardContentHolder newInstance(Router router,
      DevicesRepository devicesRepository, ResourcesProvider resourcesProvider) {
    return new CameraSettingsSdCardContentHolder(router, devicesRepository, resourcesProvider);
  }
}
