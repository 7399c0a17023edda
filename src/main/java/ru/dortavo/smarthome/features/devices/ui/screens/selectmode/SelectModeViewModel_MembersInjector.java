/*
 * Completes an existing SelectModeViewModel by setting its router and logs manager through the
 * base view model's static injectors, matching the two steps that follow construction in
 * SelectModeViewModel_Factory.get().
 */
package ru.dortavo.smarthome.features.devices.ui.screens.selectmode;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class SelectModeViewModel_MembersInjector implements MembersInjector<SelectModeViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public SelectModeViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<SelectModeViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new SelectModeViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  /**
   * Every call pulls fresh values from both providers and replaces whatever router and logs
   * manager were set before.
   */
  @Override
  public void injectMembers(SelectModeViewModel instance) {
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
