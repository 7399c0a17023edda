/*
 * Injects the router and logs manager into an ExternalDeviceBindingViewModel after it exists,
 * using BaseViewModel's injector for both. It is the field-injection half of what
 * ExternalDeviceBindingViewModel_Factory.get() does after construction.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.bind;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class ExternalDeviceBindingViewModel_MembersInjector implements MembersInjector<ExternalDeviceBindingViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public ExternalDeviceBindingViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  /**
   * Static factory that only stores the two providers; nothing is fetched until injectMembers
   * runs.
   */
  public static MembersInjector<ExternalDeviceBindingViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new ExternalDeviceBindingViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(ExternalDeviceBindingViewModel instance) {
    // Router first, then logs manager; each call fetches both from their providers again.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
