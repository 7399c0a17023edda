/*
 * Injects the Router and LogsManager members into an existing
 * MtsCellCheckboxWithProgressSettingsViewModel by delegating both to
 * BaseViewModel_MembersInjector. It covers the same two members the view model factory sets after
 * construction, but leaves the constructor arguments alone. The instance must therefore already
 * have been built with its ResourcesProvider and content holder.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.mtscellcheckboxprogress.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class MtsCellCheckboxWithProgressSettingsViewModel_MembersInjector implements MembersInjector<MtsCellCheckboxWithProgressSettingsViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public MtsCellCheckboxWithProgressSettingsViewModel_MembersInjector(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<MtsCellCheckboxWithProgressSettingsViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new MtsCellCheckboxWithProgressSettingsViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(MtsCellCheckboxWithProgressSettingsViewModel instance) {
    // Router is set before LogsManager, the same order the factory's get() uses.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
