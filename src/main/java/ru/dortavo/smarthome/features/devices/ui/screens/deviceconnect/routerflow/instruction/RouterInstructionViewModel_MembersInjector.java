/*
 * Sets the router and logs manager fields declared by the base view model on a
 * RouterInstructionViewModel that already exists. It draws one value from each stored provider per
 * injectMembers call, the same field step RouterInstructionViewModel_Factory.get performs after
 * construction.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.instruction;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class RouterInstructionViewModel_MembersInjector implements MembersInjector<RouterInstructionViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public RouterInstructionViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<RouterInstructionViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new RouterInstructionViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(RouterInstructionViewModel instance) {
    // Router is assigned before the logs manager, the same order as the factory; neither comes
    // through the constructor.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
