/*
 * Produces DoorOpenerAboutViewModel instances. get obtains a content holder from its provider and
 * passes it to the constructor. It then sets the Router and LogsManager declared by the base view
 * model.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.settings.about;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class DoorOpenerAboutViewModel_Factory implements Factory<DoorOpenerAboutViewModel> {
  private final Provider<DoorOpenerAboutContentHolder> contentHolderProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public DoorOpenerAboutViewModel_Factory(
      Provider<DoorOpenerAboutContentHolder> contentHolderProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.contentHolderProvider = contentHolderProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public DoorOpenerAboutViewModel get() {
    // The holder comes from its provider on every call, so two view models share one holder only
    // if that provider returns the same object.
    DoorOpenerAboutViewModel instance = newInstance(contentHolderProvider.get());
    // Router is set before LogsManager. Both are set after the constructor returns, so neither is
    // available inside the constructor.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static DoorOpenerAboutViewModel_Factory create(
      Provider<DoorOpenerAboutContentHolder> contentHolderProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new DoorOpenerAboutViewModel_Factory(contentHolderProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Constructs the view model without member injection. A caller using this directly must set
   * Router and LogsManager itself, for example through DoorOpenerAboutViewModel_MembersInjector.
   */
  public static DoorOpenerAboutViewModel newInstance(
      DoorOpenerAboutContentHolder contentHolder) {
    return new DoorOpenerAboutViewModel(contentHolder);
  }
}
