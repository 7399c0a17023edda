/*
 * Sets the router and logs manager on an already built lamp control view model, using the same
 * BaseViewModel_MembersInjector calls that the lamp factory makes after construction. Both
 * providers are queried on each injectMembers call.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.lamp;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class LampControlViewModel_MembersInjector implements MembersInjector<LampControlViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public LampControlViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<LampControlViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    // Wraps the two providers; nothing is resolved until injectMembers runs.
    return new LampControlViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(LampControlViewModel instance) {
    // Router first, then logs manager; a second call replaces both with values from a new provider
    // lookup.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
