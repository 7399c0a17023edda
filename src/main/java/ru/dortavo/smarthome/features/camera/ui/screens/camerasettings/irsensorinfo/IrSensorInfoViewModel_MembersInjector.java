/*
 * Assigns the router and logs manager to an IrSensorInfoViewModel that already exists, reading
 * each value from its Provider at the moment injectMembers runs and passing it to the base
 * view-model injector. It has no construction step, so it can serve objects built elsewhere. The
 * factory's get performs the same two assignments itself after calling the constructor.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.irsensorinfo;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class IrSensorInfoViewModel_MembersInjector implements MembersInjector<IrSensorInfoViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public IrSensorInfoViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<IrSensorInfoViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new IrSensorInfoViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(IrSensorInfoViewModel instance) {
    // Router before logs manager, the same order the factory's get uses; calling injectMembers
    // again fetches and assigns both values anew.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
