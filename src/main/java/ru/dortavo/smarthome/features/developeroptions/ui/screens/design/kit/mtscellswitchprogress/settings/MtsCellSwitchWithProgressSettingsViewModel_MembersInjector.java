/*
 * Sets the Router and LogsManager on a MtsCellSwitchWithProgressSettingsViewModel that already
 * exists, passing both writes to BaseViewModel_MembersInjector. It holds only these two providers
 * because the ResourcesProvider and content holder reach the view model only through its
 * constructor. Both providers are read again on each injectMembers call.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.mtscellswitchprogress.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class MtsCellSwitchWithProgressSettingsViewModel_MembersInjector implements MembersInjector<MtsCellSwitchWithProgressSettingsViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public MtsCellSwitchWithProgressSettingsViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<MtsCellSwitchWithProgressSettingsViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new MtsCellSwitchWithProgressSettingsViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(MtsCellSwitchWithProgressSettingsViewModel instance) {
    // The order matches the factory's get(): router first, then logs manager. Calling this on an
    // instance the factory built sets both fields a second time.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
