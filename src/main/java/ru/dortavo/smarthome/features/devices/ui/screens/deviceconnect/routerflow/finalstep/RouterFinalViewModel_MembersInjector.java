/*
 * Sets the router and logs manager fields declared by the base view model on a
 * RouterFinalViewModel that already exists. It takes one value from each stored provider per
 * injectMembers call, repeating the field step that RouterFinalViewModel_Factory.get performs
 * after construction.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.finalstep;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class RouterFinalViewModel_MembersInjector implements MembersInjector<RouterFinalViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public RouterFinalViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<RouterFinalViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new RouterFinalViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(RouterFinalViewModel instance) {
    // Router first, then logs manager, matching the order used in the factory.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
