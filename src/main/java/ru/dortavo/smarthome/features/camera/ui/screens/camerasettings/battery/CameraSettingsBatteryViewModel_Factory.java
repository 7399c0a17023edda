/*
 * Builds a CameraSettingsBatteryViewModel in two steps. The battery content holder is passed to
 * the constructor. The router and logs manager are then set on the new object through
 * BaseViewModel_MembersInjector. Each value comes from its own Provider and is read once per get()
 * call.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.battery;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsBatteryContentHolder;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CameraSettingsBatteryViewModel_Factory implements Factory<CameraSettingsBatteryViewModel> {
  // Read only in get(). It supplies the single constructor argument.
  private final Provider<CameraSettingsBatteryContentHolder> contentHolderProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public CameraSettingsBatteryViewModel_Factory(
      Provider<CameraSettingsBatteryContentHolder> contentHolderProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.contentHolderProvider = contentHolderProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public CameraSettingsBatteryViewModel get() {
    // The instance must exist before the two injector calls below can write the base view model's
    // router and logs manager into it. The object is complete only after both.
    CameraSettingsBatteryViewModel instance = newInstance(contentHolderProvider.get());
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static CameraSettingsBatteryViewModel_Factory create(
      Provider<CameraSettingsBatteryContentHolder> contentHolderProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new CameraSettingsBatteryViewModel_Factory(contentHolderProvider, routerProvider, logsManagerProvider);
  }

  // Accepts a ready content holder rather than a Provider. The returned view model lacks router
  // and logs manager until something like CameraSettingsBatteryViewModel_MembersInjector sets
  // them.
  public static CameraSettingsBatteryViewModel newInstance(
      CameraSettingsBatteryContentHolder contentHolder) {
    return new CameraSettingsBatteryViewModel(contentHolder);
  }
}
