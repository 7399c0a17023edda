/*
 * Creates NotificationCellViewModel objects whose constructor takes only a
 * NotificationCellContentHolder. After construction, the Router and LogsManager are written in
 * through BaseViewModel_MembersInjector. The three providers are kept from construction and
 * queried on every get(), which builds a new view model with new each time. Whether instances
 * share a content holder or router therefore depends on what those providers return.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.notificationcell;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.notificationcell.content.NotificationCellContentHolder;

public final class NotificationCellViewModel_Factory implements Factory<NotificationCellViewModel> {
  private final Provider<NotificationCellContentHolder> notificationCellContentHolderProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  /**
   * Stores the providers without calling them; the first dependency lookup happens in get().
   */
  public NotificationCellViewModel_Factory(
      Provider<NotificationCellContentHolder> notificationCellContentHolderProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.notificationCellContentHolderProvider = notificationCellContentHolderProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public NotificationCellViewModel get() {
    // The content holder is fetched before the view model exists. If the constructor gains
    // parameters, newInstance and create change with it.
    NotificationCellViewModel instance = newInstance(notificationCellContentHolderProvider.get());
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    // The logs manager is set last, so until this line returns the instance has a router but no
    // logs manager.
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static NotificationCellViewModel_Factory create(
      Provider<NotificationCellContentHolder> notificationCellContentHolderProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new NotificationCellViewModel_Factory(notificationCellContentHolderProvider, routerProvider, logsManagerProvider);
  }

  public static NotificationCellViewModel newInstance(
      NotificationCellContentHolder notificationCellContentHolder) {
    return new NotificationCellViewModel(notificationCellContentHolder);
  }
}
