/*
 * Sets a router and a logs manager on an existing CameraCombinedTariffViewModel through
 * BaseViewModel_MembersInjector, matching the second stage of the tariff factory's get(). Because
 * that view model's constructor takes nothing, these two are the only values either tariff class
 * passes in.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.tariff;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class CameraCombinedTariffViewModel_MembersInjector implements MembersInjector<CameraCombinedTariffViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public CameraCombinedTariffViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<CameraCombinedTariffViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new CameraCombinedTariffViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(CameraCombinedTariffViewModel instance) {
    // Both providers are read on every call, router before logs manager.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
