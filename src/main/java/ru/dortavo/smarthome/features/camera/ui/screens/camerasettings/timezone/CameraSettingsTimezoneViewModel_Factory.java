/*
 * Builds CameraSettingsTimezoneViewModel instances. It first asks the content holder provider for
 * a CameraSettingsTimezoneContentHolder and passes it to the constructor, then sets the router and
 * logs manager through BaseViewModel_MembersInjector. When that provider is
 * CameraSettingsTimezoneContentHolder_Factory, the holder already carries its own router and logs
 * manager before the view model is constructed.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.timezone;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class CameraSettingsTimezoneViewModel_Factory implements Factory<CameraSettingsTimezoneViewModel> {
  private final Provider<CameraSettingsTimezoneContentHolder> contentHolderProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public CameraSettingsTimezoneViewModel_Factory(
      Provider<CameraSettingsTimezoneContentHolder> contentHolderProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.contentHolderProvider = contentHolderProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public CameraSettingsTimezoneViewModel get() {
    // One content holder is requested per get() call. Whether two view models share a holder
    // depends only on what the provider returns.
    CameraSettingsTimezoneViewModel instance = newInstance(contentHolderProvider.get());
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static CameraSettingsTimezoneViewModel_Factory create(
      Provider<CameraSettingsTimezoneContentHolder> contentHolderProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new CameraSettingsTimezoneViewModel_Factory(contentHolderProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Returns a view model wrapping the given holder but without a router or logs manager.
   */
  public static CameraSettingsTimezoneViewModel newInstance(
      CameraSettingsTimezoneContentHolder contentHolder) {
    return new CameraSettingsTimezoneViewModel(contentHolder);
  }
}
