/*
 * Fills the injectable members of a CurrentLocationDevicesViewModel that already exists, for
 * Dagger's MembersInjector contract. The members are a Router and a LogsManager. Both are set
 * through BaseViewModel_MembersInjector, so the view model gets the same members as its
 * BaseViewModel parent. The two providers are kept and are read again on each injection.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.usersdevices;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class CurrentLocationDevicesViewModel_MembersInjector implements MembersInjector<CurrentLocationDevicesViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public CurrentLocationDevicesViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<CurrentLocationDevicesViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new CurrentLocationDevicesViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(CurrentLocationDevicesViewModel instance) {
    // Each call to injectMembers asks both providers again, so two view models get separate values
    // unless the provider returns a shared one.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
