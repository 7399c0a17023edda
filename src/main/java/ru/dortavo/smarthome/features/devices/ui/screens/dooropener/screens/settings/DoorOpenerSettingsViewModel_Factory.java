/*
 * Builds door-opener settings view models from a content holder provider, then sets the router and
 * logs manager on the result through the base view-model injector. Each get call draws one value
 * from all three providers. The content holder comes first, because it is the only constructor
 * argument.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class DoorOpenerSettingsViewModel_Factory implements Factory<DoorOpenerSettingsViewModel> {
  private final Provider<DoorOpenerSettingsContentHolder> contentHolderProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public DoorOpenerSettingsViewModel_Factory(
      Provider<DoorOpenerSettingsContentHolder> contentHolderProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.contentHolderProvider = contentHolderProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  /**
   * Each view model gets whichever holder the provider returns on this call. Whether holders are
   * shared between view models depends on how contentHolderProvider is bound. The router and logs
   * manager are absent during construction.
   */
  @Override
  public DoorOpenerSettingsViewModel get() {
    DoorOpenerSettingsViewModel instance = newInstance(contentHolderProvider.get());
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static DoorOpenerSettingsViewModel_Factory create(
      Provider<DoorOpenerSettingsContentHolder> contentHolderProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new DoorOpenerSettingsViewModel_Factory(contentHolderProvider, routerProvider, logsManagerProvider);
  }

  public static DoorOpenerSettingsViewModel newInstance(
      DoorOpenerSettingsContentHolder contentHolder) {
    return new DoorOpenerSettingsViewModel(contentHolder);
  }
}
