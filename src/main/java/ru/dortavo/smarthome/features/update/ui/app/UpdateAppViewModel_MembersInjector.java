/*
 * Sets the Router and LogsManager, the members UpdateAppViewModel takes from its base class, on an
 * existing instance by handing provider values to BaseViewModel_MembersInjector. It repeats what
 * UpdateAppViewModel_Factory.get() does after construction, so it can finish an instance built
 * through newInstance alone.
 */
package ru.dortavo.smarthome.features.update.ui.app;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class UpdateAppViewModel_MembersInjector implements MembersInjector<UpdateAppViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public UpdateAppViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<UpdateAppViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new UpdateAppViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(UpdateAppViewModel instance) {
    // Providers are read on each call, the router first and then the logs manager.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
