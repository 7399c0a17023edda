/*
 * Sets the Router and LogsManager members on an existing MtsCellSwitchWithProgressViewModel by
 * passing values from its two providers to BaseViewModel_MembersInjector. It performs the same
 * member step as the view model factory but does not build the object. The content holder must
 * therefore already have been supplied through the constructor.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.mtscellswitchprogress;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class MtsCellSwitchWithProgressViewModel_MembersInjector implements MembersInjector<MtsCellSwitchWithProgressViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public MtsCellSwitchWithProgressViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<MtsCellSwitchWithProgressViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new MtsCellSwitchWithProgressViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(MtsCellSwitchWithProgressViewModel instance) {
    // Each call reads both providers again, so repeated injection can hand over different
    // instances if the providers are unscoped.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
