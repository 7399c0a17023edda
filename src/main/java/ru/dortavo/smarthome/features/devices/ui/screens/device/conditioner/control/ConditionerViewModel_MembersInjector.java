/*
 * Sets Router and LogsManager on an existing ConditionerViewModel through
 * BaseViewModel_MembersInjector, the same two steps in the same order that
 * ConditionerViewModel_Factory.get runs after construction. The five constructor dependencies are
 * not touched here.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.conditioner.control;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class ConditionerViewModel_MembersInjector implements MembersInjector<ConditionerViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public ConditionerViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<ConditionerViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new ConditionerViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  /**
   * Router first, then logger; every call pulls new values from both providers and overwrites the
   * fields, so injecting twice replaces both with whatever the providers return at that time.
   */
  @Override
  public void injectMembers(ConditionerViewModel instance) {
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
