/*
 * Builds CamerasTogglesViewModel objects. The view model's only constructor argument is the
 * toggles holder, and the router and logs manager from its base class are set after construction.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.toggles;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class CamerasTogglesViewModel_Factory implements Factory<CamerasTogglesViewModel> {
  private final Provider<CamerasTogglesHolder> togglesHolderProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public CamerasTogglesViewModel_Factory(Provider<CamerasTogglesHolder> togglesHolderProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.togglesHolderProvider = togglesHolderProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  /**
   * A new view model is created on each call, and the holder is fetched from its provider each
   * time, so repeated calls share a holder only if that provider returns the same object.
   */
  @Override
  public CamerasTogglesViewModel get() {
    CamerasTogglesViewModel instance = newInstance(togglesHolderProvider.get());
    // Runs after the constructor has finished, so the router and logs manager are unset while the
    // view model is being constructed.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static CamerasTogglesViewModel_Factory create(
      Provider<CamerasTogglesHolder> togglesHolderProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new CamerasTogglesViewModel_Factory(togglesHolderProvider, routerProvider, logsManagerProvider);
  }

  public static CamerasTogglesViewModel newInstance(CamerasTogglesHolder togglesHolder) {
    return new CamerasTogglesViewModel(togglesHolder);
  }
}
