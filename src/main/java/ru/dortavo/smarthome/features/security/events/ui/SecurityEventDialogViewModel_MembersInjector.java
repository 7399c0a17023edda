/*
 * Sets the router and logs manager on an existing SecurityEventDialogViewModel by passing both
 * writes to BaseViewModel_MembersInjector. These are the same two steps the view-model factory
 * runs right after construction.
 */
package ru.dortavo.smarthome.features.security.events.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class SecurityEventDialogViewModel_MembersInjector implements MembersInjector<SecurityEventDialogViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public SecurityEventDialogViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, not as this concrete class.
   */
  public static MembersInjector<SecurityEventDialogViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new SecurityEventDialogViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(SecurityEventDialogViewModel instance) {
    // Each call reads both providers again. Injecting into the same instance twice can therefore
    // replace its earlier router and logs manager with whatever the providers return at that
    // moment.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
