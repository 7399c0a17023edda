/*
 * Builds a CameraSettingsSirenViewModel whose constructor takes just a
 * CameraSettingsSirenContentHolder. get() constructs through newInstance(), then fills in the
 * router and logs manager via BaseViewModel_MembersInjector before returning. create() builds the
 * factory from the same three providers.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.siren;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsSirenContentHolder;

public final class CameraSettingsSirenViewModel_Factory implements Factory<CameraSettingsSirenViewModel> {
  private final Provider<CameraSettingsSirenContentHolder> contentHolderProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public CameraSettingsSirenViewModel_Factory(
      Provider<CameraSettingsSirenContentHolder> contentHolderProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.contentHolderProvider = contentHolderProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public CameraSettingsSirenViewModel get() {
    // A content holder is fetched from its provider on every get(), so sharing between view models
    // follows the provider's binding.
    CameraSettingsSirenViewModel instance = newInstance(contentHolderProvider.get());
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static CameraSettingsSirenViewModel_Factory create(
      Provider<CameraSettingsSirenContentHolder> contentHolderProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new CameraSettingsSirenViewModel_Factory(contentHolderProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Produces a view model without router or logs manager; get() adds them afterwards.
   */
  public static CameraSettingsSirenViewModel newInstance(
      CameraSettingsSirenContentHolder contentHolder) {
    return new CameraSettingsSirenViewModel(contentHolder);
  }
}
