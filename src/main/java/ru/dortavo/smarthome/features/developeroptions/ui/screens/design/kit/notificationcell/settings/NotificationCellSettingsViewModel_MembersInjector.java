/*
 * Injects the Router and LogsManager into an existing NotificationCellSettingsViewModel through
 * BaseViewModel_MembersInjector. The ResourcesProvider, content holder and ImageLoader are not
 * handled here, because only the constructor takes them. Both providers are read again on each
 * injectMembers call.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.notificationcell.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class NotificationCellSettingsViewModel_MembersInjector implements MembersInjector<NotificationCellSettingsViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public NotificationCellSettingsViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<NotificationCellSettingsViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new NotificationCellSettingsViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(NotificationCellSettingsViewModel instance) {
    // The router is written before the logs manager, the same order
    // NotificationCellSettingsViewModel_Factory.get() uses. Repeating the call on a factory-built
    // instance replaces both values.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
