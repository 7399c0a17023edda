/*
 * Sets the router and logs manager on an ExternalDeviceUnbindAccountViewModel that already exists
 * by forwarding to BaseViewModel_MembersInjector. create builds the injector from the two
 * providers and returns it typed as the MembersInjector interface.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.unbindaccount;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class ExternalDeviceUnbindAccountViewModel_MembersInjector implements MembersInjector<ExternalDeviceUnbindAccountViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public ExternalDeviceUnbindAccountViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<ExternalDeviceUnbindAccountViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new ExternalDeviceUnbindAccountViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(ExternalDeviceUnbindAccountViewModel instance) {
    // Each call resolves both providers again, router first and then logs manager. Calling
    // injectMembers twice on one instance repeats both injections.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
