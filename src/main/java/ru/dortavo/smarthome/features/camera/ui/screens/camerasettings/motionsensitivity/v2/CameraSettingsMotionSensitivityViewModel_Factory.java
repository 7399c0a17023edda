/*
 * Produces the v2 motion-sensitivity view model, which is built from a DevicesRepository and a
 * ResourcesProvider rather than from a content holder. get() resolves those two providers, passes
 * them in that order to the constructor through newInstance, and then injects a Router and a
 * LogsManager through BaseViewModel_MembersInjector. Each get() resolves all four providers once
 * and returns a new instance.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.motionsensitivity.v2;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;

public final class CameraSettingsMotionSensitivityViewModel_Factory implements Factory<CameraSettingsMotionSensitivityViewModel> {
  private final Provider<DevicesRepository> devicesRepositoryProvider;

  /**
   * The field name drops the Provider suffix used by the other fields; it holds the Provider
   * wrapper for ResourcesProvider, not a ResourcesProvider itself.
   */
  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public CameraSettingsMotionSensitivityViewModel_Factory(
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public CameraSettingsMotionSensitivityViewModel get() {
    // The argument order matches the constructor: repository first, then resources.
    CameraSettingsMotionSensitivityViewModel instance = newInstance(devicesRepositoryProvider.get(), resourcesProvider.get());
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static CameraSettingsMotionSensitivityViewModel_Factory create(
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new CameraSettingsMotionSensitivityViewModel_Factory(devicesRepositoryProvider, resourcesProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Static, so callers can build the view model directly, but the result lacks the router and
   * logger until something injects them.
   */
  public static CameraSettingsMotionSensitivityViewModel newInstance(
      DevicesRepository devicesRepository, ResourcesProvider resourcesProvider) {
    return new CameraSettingsMotionSensitivityViewModel(devicesRepository, resourcesProvider);
  }
}
