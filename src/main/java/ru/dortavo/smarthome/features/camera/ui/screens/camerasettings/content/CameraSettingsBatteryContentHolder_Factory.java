/*
 * Builds a CameraSettingsBatteryContentHolder from five providers. Router, cameras repository,
 * resources provider and devices repository go to the constructor. The logs manager is set
 * afterwards through BaseContentHolder_MembersInjector. The resources provider comes before the
 * devices repository here, the reverse of how the audio content holder orders its shared
 * dependencies.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CameraSettingsBatteryContentHolder_Factory implements Factory<CameraSettingsBatteryContentHolder> {
  private final Provider<Router> routerProvider;

  private final Provider<CamerasRepository> cameraRepositoryProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<LogsManager> logsManagerProvider;

  // Provider order matches the holder's constructor, with the logs manager appended. create() and
  // newInstance() must keep that same order.
  public CameraSettingsBatteryContentHolder_Factory(Provider<Router> routerProvider,
      Provider<CamerasRepository> cameraRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.cameraRepositoryProvider = cameraRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public CameraSettingsBatteryContentHolder get() {
    // Reads each provider once per get() call, in constructor order, so sharing of repositories
    // between holders follows the providers' own bindings.
    CameraSettingsBatteryContentHolder instance = newInstance(routerProvider.get(), cameraRepositoryProvider.get(), resourcesProvider.get(), devicesRepositoryProvider.get());
    // Logs manager is a base content holder member, injected only once the constructor has
    // finished.
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static CameraSettingsBatteryContentHolder_Factory create(Provider<Router> routerProvider,
      Provider<CamerasRepository> cameraRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new CameraSettingsBatteryContentHolder_Factory(routerProvider, cameraRepositoryProvider, resourcesProvider, devicesRepositoryProvider, logsManagerProvider);
  }

  // Builds from plain objects and leaves the logs manager unset. A caller must follow up with
  // BaseContentHolder_MembersInjector.injectLogsManager or the matching members injector.
  public static CameraSettingsBatteryContentHolder newInstance(Router router,
      CamerasRepository cameraRepository, ResourcesProvider resourcesProvider,
      DevicesRepository devicesRepository) {
    return new CameraSettingsBatteryContentHolder(router, cameraRepository, resourcesProvider, devicesRepository);
  }
}
