/*
 * Builds a CameraSettingsSdCardViewModel from five injected providers. get() passes the content
 * holder, devices repository and resources provider to the constructor, then sets the router and
 * logs manager on the finished object through BaseViewModel_MembersInjector. create() wraps the
 * five providers in a new factory. newInstance() runs the constructor and nothing else. The
 * post-construction step matches CameraSettingsSdCardViewModel_MembersInjector.injectMembers,
 * although it calls the base injector directly.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.sdcard;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsSdCardContentHolder;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;

public final class CameraSettingsSdCardViewModel_Factory implements Factory<CameraSettingsSdCardViewModel> {
  private final Provider<CameraSettingsSdCardContentHolder> contentHolderProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public CameraSettingsSdCardViewModel_Factory(
      Provider<CameraSettingsSdCardContentHolder> contentHolderProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.contentHolderProvider = contentHolderProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public CameraSettingsSdCardViewModel get() {
    // Every call to get() asks each provider for a value again, so whether two view models share a
    // repository depends on how that provider is bound, not on this factory.
    CameraSettingsSdCardViewModel instance = newInstance(contentHolderProvider.get(), devicesRepositoryProvider.get(), resourcesProvider.get());
    // Router and logs manager can only be set once the instance exists, so the constructor body
    // cannot rely on them; both are in place before get() returns.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static CameraSettingsSdCardViewModel_Factory create(
      Provider<CameraSettingsSdCardContentHolder> contentHolderProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new CameraSettingsSdCardViewModel_Factory(contentHolderProvider, devicesRepositoryProvider, resourcesProvider, routerProvider, logsManagerProvider);
  }

  /**
   * An instance made here has no router or logs manager until they are injected separately.
   */
  public static CameraSettingsSdCardViewModel newInstance(
      CameraSettingsSdCardContentHolder contentHolder, DevicesRepository devicesRepository,
      ResourcesProvider resourcesProvider) {
    return new CameraSettingsSdCardViewModel(contentHolder, devicesRepository, resourcesProvider);
  }
}
