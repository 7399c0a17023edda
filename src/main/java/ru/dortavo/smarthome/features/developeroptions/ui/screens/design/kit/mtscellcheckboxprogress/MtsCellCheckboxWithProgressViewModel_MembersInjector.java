/*
 * Sets the router and logs manager on an existing MtsCellCheckboxWithProgressViewModel through
 * BaseViewModel_MembersInjector, for cases where Dagger injects members into an object it did not
 * construct. The content holder is not handled here because it is a constructor argument.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.mtscellcheckboxprogress;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class MtsCellCheckboxWithProgressViewModel_MembersInjector implements MembersInjector<MtsCellCheckboxWithProgressViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public MtsCellCheckboxWithProgressViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<MtsCellCheckboxWithProgressViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new MtsCellCheckboxWithProgressViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(MtsCellCheckboxWithProgressViewModel instance) {
    // Both providers are read on every call. The router is set before the logs manager, the same
    // order the factory's get() uses.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
