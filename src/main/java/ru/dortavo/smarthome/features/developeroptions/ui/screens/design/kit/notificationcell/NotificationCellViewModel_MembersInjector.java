/*
 * Fills in the Router and LogsManager of an existing NotificationCellViewModel by forwarding each
 * to BaseViewModel_MembersInjector. The content holder, which only the constructor takes, is left
 * untouched. Each injectMembers call asks both providers again.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.notificationcell;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class NotificationCellViewModel_MembersInjector implements MembersInjector<NotificationCellViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public NotificationCellViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<NotificationCellViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new NotificationCellViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(NotificationCellViewModel instance) {
    // Router first, then logs manager, the same order NotificationCellViewModel_Factory.get()
    // uses. Calling this on a factory-built instance overwrites both values.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
