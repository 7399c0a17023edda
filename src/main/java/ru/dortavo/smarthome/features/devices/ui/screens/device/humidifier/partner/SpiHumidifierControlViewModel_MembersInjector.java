/*
 * Hands a Router and a LogsManager to an SpiHumidifierControlViewModel that already exists. Each
 * injectMembers call takes a fresh value from both providers and passes them through
 * BaseViewModel_MembersInjector.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.humidifier.partner;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class SpiHumidifierControlViewModel_MembersInjector implements MembersInjector<SpiHumidifierControlViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public SpiHumidifierControlViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<SpiHumidifierControlViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new SpiHumidifierControlViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(SpiHumidifierControlViewModel instance) {
    // The order, router first and then logs manager, matches the two follow-up calls in
    // SpiHumidifierControlViewModel_Factory.get().
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
