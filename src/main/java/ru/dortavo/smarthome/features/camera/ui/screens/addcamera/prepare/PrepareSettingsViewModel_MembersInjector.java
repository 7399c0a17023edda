/*
 * Sets the two base-view-model fields, router and logs manager, on an already built
 * PrepareSettingsViewModel. It uses the same BaseViewModel_MembersInjector setters that
 * PrepareSettingsViewModel_Factory.get() calls. Each injectMembers call fetches new values from
 * both providers.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.addcamera.prepare;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class PrepareSettingsViewModel_MembersInjector implements MembersInjector<PrepareSettingsViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public PrepareSettingsViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<PrepareSettingsViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new PrepareSettingsViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(PrepareSettingsViewModel instance) {
    // The router is injected before the logs manager, the same order the factory's get() uses.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
