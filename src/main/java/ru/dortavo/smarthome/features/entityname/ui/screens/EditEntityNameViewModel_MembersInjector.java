/*
 * Sets the router and logs manager on an EditEntityNameViewModel that already exists, delegating
 * each assignment to BaseViewModel_MembersInjector. It can be applied to a view model built by
 * newInstance() or by any other means.
 */
package ru.dortavo.smarthome.features.entityname.ui.screens;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class EditEntityNameViewModel_MembersInjector implements MembersInjector<EditEntityNameViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public EditEntityNameViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<EditEntityNameViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new EditEntityNameViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(EditEntityNameViewModel instance) {
    // Both providers are asked on every call, and the router is fetched and set before the logs
    // manager.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
