/*
 * Builds a CameraSettingsSdCardRecordModeViewModel whose constructor needs just a
 * ResourcesProvider. get() runs the constructor through newInstance(), then attaches the router
 * and logs manager via BaseViewModel_MembersInjector. create() is a static shortcut for the
 * constructor with the same three providers.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.sdcard.content;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;

public final class CameraSettingsSdCardRecordModeViewModel_Factory implements Factory<CameraSettingsSdCardRecordModeViewModel> {
  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public CameraSettingsSdCardRecordModeViewModel_Factory(
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public CameraSettingsSdCardRecordModeViewModel get() {
    // The router and logs manager providers are not used here because the constructor does not
    // take them; they are applied in the two lines below.
    CameraSettingsSdCardRecordModeViewModel instance = newInstance(resourcesProvider.get());
    // Must follow construction, since the injector writes into an existing object; skipping these
    // lines would return a view model with no router or logs manager set.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static CameraSettingsSdCardRecordModeViewModel_Factory create(
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new CameraSettingsSdCardRecordModeViewModel_Factory(resourcesProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Calling this directly skips the router and logs manager injection that get() performs.
   */
  public static CameraSettingsSdCardRecordModeViewModel newInstance(
      ResourcesProvider resourcesProvider) {
    return new CameraSettingsSdCardRecordModeViewModel(resourcesProvider);
  }
}
