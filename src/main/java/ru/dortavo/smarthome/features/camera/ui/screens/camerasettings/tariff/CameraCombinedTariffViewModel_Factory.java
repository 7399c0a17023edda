/*
 * Builds CameraCombinedTariffViewModel instances. Its constructor takes no arguments, so the two
 * held providers serve only the member-injection step in get(), which sets a router and then a
 * logs manager on the new object via BaseViewModel_MembersInjector.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.tariff;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class CameraCombinedTariffViewModel_Factory implements Factory<CameraCombinedTariffViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public CameraCombinedTariffViewModel_Factory(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public CameraCombinedTariffViewModel get() {
    // Construction needs no dependencies. Both providers are first queried only after the instance
    // exists.
    CameraCombinedTariffViewModel instance = newInstance();
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static CameraCombinedTariffViewModel_Factory create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new CameraCombinedTariffViewModel_Factory(routerProvider, logsManagerProvider);
  }

  /**
   * Returns a bare view model with no router or logs manager set.
   */
  public static CameraCombinedTariffViewModel newInstance() {
    return new CameraCombinedTariffViewModel();
  }
}
