/*
 * Sets the router and logs manager on an existing SecuritySettingsCategoryViewModel through the
 * base view model injector. It repeats the two steps that
 * SecuritySettingsCategoryViewModel_Factory.get() performs after construction. It does not touch
 * the content holder or the resources provider, which only the constructor receives.
 */
package ru.dortavo.smarthome.features.security.settings.screens.settings_category;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class SecuritySettingsCategoryViewModel_MembersInjector implements MembersInjector<SecuritySettingsCategoryViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public SecuritySettingsCategoryViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<SecuritySettingsCategoryViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new SecuritySettingsCategoryViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(SecuritySettingsCategoryViewModel instance) {
    // Each provider is asked once per call, router first. An exception from the router provider
    // means the logs manager is never set.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
