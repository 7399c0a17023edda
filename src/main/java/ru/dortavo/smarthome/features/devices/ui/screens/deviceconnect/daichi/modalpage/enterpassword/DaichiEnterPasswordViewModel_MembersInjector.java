/*
 * Sets the base view model's Router and LogsManager on a DaichiEnterPasswordViewModel that already
 * exists, without constructing anything. injectMembers asks each provider for a value on every
 * call and passes it to BaseViewModel_MembersInjector, the router first and then the logs manager.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi.modalpage.enterpassword;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class DaichiEnterPasswordViewModel_MembersInjector implements MembersInjector<DaichiEnterPasswordViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public DaichiEnterPasswordViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<DaichiEnterPasswordViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new DaichiEnterPasswordViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(DaichiEnterPasswordViewModel instance) {
    // This step does not touch the ResourcesProvider the constructor took. Only the two base view
    // model values are set, so the instance must already have been built by its constructor or by
    // the factory's newInstance.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
