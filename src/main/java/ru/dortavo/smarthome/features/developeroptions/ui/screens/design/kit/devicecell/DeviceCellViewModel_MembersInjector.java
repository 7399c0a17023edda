/*
 * Injects the Router and then the LogsManager into an existing DeviceCellViewModel through
 * BaseViewModel_MembersInjector. These are the same two steps DeviceCellViewModel_Factory.get()
 * performs after construction, so an object built some other way can reach the same state through
 * this injector.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.devicecell;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class DeviceCellViewModel_MembersInjector implements MembersInjector<DeviceCellViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public DeviceCellViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<DeviceCellViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new DeviceCellViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(DeviceCellViewModel instance) {
    // Providers are read on each call, not when the injector is created, so separate injectMembers
    // calls can receive different values if the providers are unscoped.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
