/*
 * Sets the router and logs manager on a kettle control view model that already exists, using the
 * same two BaseViewModel_MembersInjector calls that the factory makes after construction. Nothing
 * is resolved until injectMembers runs, and then both providers are queried each time.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.kettle;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class KettleControlViewModel_MembersInjector implements MembersInjector<KettleControlViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public KettleControlViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<KettleControlViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    // Returns the interface type so callers depend only on MembersInjector, not on this class.
    return new KettleControlViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(KettleControlViewModel instance) {
    // Runs after construction; calling it twice on the same instance overwrites both members with
    // newly provided values.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
