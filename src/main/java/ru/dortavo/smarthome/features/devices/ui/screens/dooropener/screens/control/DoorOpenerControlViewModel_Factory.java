/*
 * Produces DoorOpenerControlViewModel objects by constructing each one with a content holder and
 * then assigning the router and the logs manager through BaseViewModel_MembersInjector. Each get
 * returns a new view model and pulls a content holder from its provider. Whether view models share
 * one holder depends on how that provider is scoped.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.control;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class DoorOpenerControlViewModel_Factory implements Factory<DoorOpenerControlViewModel> {
  private final Provider<DoorOpenerControlContentHolder> contentHolderProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public DoorOpenerControlViewModel_Factory(
      Provider<DoorOpenerControlContentHolder> contentHolderProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.contentHolderProvider = contentHolderProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public DoorOpenerControlViewModel get() {
    // The content holder is resolved first, and the router and logs manager only after
    // construction succeeds. They are therefore not set while the constructor runs.
    DoorOpenerControlViewModel instance = newInstance(contentHolderProvider.get());
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static DoorOpenerControlViewModel_Factory create(
      Provider<DoorOpenerControlContentHolder> contentHolderProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new DoorOpenerControlViewModel_Factory(contentHolderProvider, routerProvider, logsManagerProvider);
  }

  /**
   * This only calls the constructor. The router and logs manager still have to be injected
   * separately.
   */
  public static DoorOpenerControlViewModel newInstance(
      DoorOpenerControlContentHolder contentHolder) {
    return new DoorOpenerControlViewModel(contentHolder);
  }
}
