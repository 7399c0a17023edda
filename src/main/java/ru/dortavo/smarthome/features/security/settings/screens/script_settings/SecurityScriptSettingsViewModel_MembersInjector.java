/*
 * Sets the router and logs manager on an existing SecurityScriptSettingsViewModel, in that order,
 * by reusing the base view model injector. These are the same two steps that
 * SecurityScriptSettingsViewModel_Factory.get() performs after construction. Each provider is
 * asked once per injectMembers call.
 */
package ru.dortavo.smarthome.features.security.settings.screens.script_settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class SecurityScriptSettingsViewModel_MembersInjector implements MembersInjector<SecurityScriptSettingsViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public SecurityScriptSettingsViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<SecurityScriptSettingsViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new SecurityScriptSettingsViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(SecurityScriptSettingsViewModel instance) {
    // If the router provider throws here, the next line never runs and the logs manager stays
    // uninjected.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
