/*
 * Builds CameraSettingsMainViewModelLegacy objects: get pulls a content holder, a cameras
 * repository and a devices repository from their providers and passes them to the constructor,
 * then sets the router and logs manager through the base view-model injector. Every get call asks
 * each provider again, so whether two view models share a repository depends on how those
 * providers are bound. create only bundles the five providers. newInstance is the constructor step
 * alone, without the two field assignments.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.main;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsMainContentHolderLegacy;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;

public final class CameraSettingsMainViewModelLegacy_Factory implements Factory<CameraSettingsMainViewModelLegacy> {
  /**
   * The three constructor dependencies come first, both in the field list and in create's argument
   * order; the last two providers feed field injection only.
   */
  private final Provider<CameraSettingsMainContentHolderLegacy> contentHolderProvider;

  private final Provider<CamerasRepository> camerasRepositoryProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public CameraSettingsMainViewModelLegacy_Factory(
      Provider<CameraSettingsMainContentHolderLegacy> contentHolderProvider,
      Provider<CamerasRepository> camerasRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.contentHolderProvider = contentHolderProvider;
    this.camerasRepositoryProvider = camerasRepositoryProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public CameraSettingsMainViewModelLegacy get() {
    // Constructor arguments are fetched in parameter order: content holder, then cameras
    // repository, then devices repository. A provider that throws here ends the build before any
    // field is set.
    CameraSettingsMainViewModelLegacy instance = newInstance(contentHolderProvider.get(), camerasRepositoryProvider.get(), devicesRepositoryProvider.get());
    // The instance has to exist before its router and logs manager can be assigned, so field
    // injection follows construction.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static CameraSettingsMainViewModelLegacy_Factory create(
      Provider<CameraSettingsMainContentHolderLegacy> contentHolderProvider,
      Provider<CamerasRepository> camerasRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new CameraSettingsMainViewModelLegacy_Factory(contentHolderProvider, camerasRepositoryProvider, devicesRepositoryProvider, routerProvider, logsManagerProvider);
  }

  public static CameraSettingsMainViewModelLegacy newInstance(
      CameraSettingsMainContentHolderLegacy contentHolder, CamerasRepository camerasRepository,
      DevicesRepository devicesRepository) {
    return new CameraSettingsMainViewModelLegacy(contentHolder, camerasRepository, devicesRepository);
  }
}
