/*
 * Builds CameraSettingsWiFiListViewModel objects for Dagger. get() takes a content holder and a
 * camera repository from their providers and passes them to the constructor through newInstance.
 * It then sets the router and the LogsManager through the base view model's injector, in that
 * order. The content holder factory takes the router as a constructor argument, but this view
 * model receives it only by member injection.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository;

public final class CameraSettingsWiFiListViewModel_Factory implements Factory<CameraSettingsWiFiListViewModel> {
  /**
   * This provider is resolved on each get() call, so the content holder given to the view model
   * follows whatever scoping the provider has.
   */
  private final Provider<CameraSettingsWiFiListContentHolder> contentHolderProvider;

  private final Provider<CamerasRepository> camerasRepositoryProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public CameraSettingsWiFiListViewModel_Factory(
      Provider<CameraSettingsWiFiListContentHolder> contentHolderProvider,
      Provider<CamerasRepository> camerasRepositoryProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.contentHolderProvider = contentHolderProvider;
    this.camerasRepositoryProvider = camerasRepositoryProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public CameraSettingsWiFiListViewModel get() {
    CameraSettingsWiFiListViewModel instance = newInstance(contentHolderProvider.get(), camerasRepositoryProvider.get());
    // Both base members are set after construction, so the router and the logger are not available
    // inside the view model's constructor. Dropping either call leaves that member unset.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static CameraSettingsWiFiListViewModel_Factory create(
      Provider<CameraSettingsWiFiListContentHolder> contentHolderProvider,
      Provider<CamerasRepository> camerasRepositoryProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new CameraSettingsWiFiListViewModel_Factory(contentHolderProvider, camerasRepositoryProvider, routerProvider, logsManagerProvider);
  }

  /**
   * No member injection happens here. A view model built this way has no router or logger until
   * injectMembers, or the two base injector calls, are applied to it.
   */
  public static CameraSettingsWiFiListViewModel newInstance(
      CameraSettingsWiFiListContentHolder contentHolder, CamerasRepository camerasRepository) {
    return new CameraSettingsWiFiListViewModel(contentHolder, camerasRepository);
  }
}
