/*
 * Builds a ready DoorOpenerEnterPasswordViewModel for Dagger. It constructs the object with no
 * arguments, then fills in the router and logs manager that it inherits from its base view model.
 * Both providers are stored when the factory is created and are asked again on every get() call.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.bluedevflow.modalpage;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class DoorOpenerEnterPasswordViewModel_Factory implements Factory<DoorOpenerEnterPasswordViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public DoorOpenerEnterPasswordViewModel_Factory(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public DoorOpenerEnterPasswordViewModel get() {
    // The constructor takes nothing, so the router and logs manager are set only after it returns,
    // and code in the constructor cannot rely on them yet.
    DoorOpenerEnterPasswordViewModel instance = newInstance();
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static DoorOpenerEnterPasswordViewModel_Factory create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new DoorOpenerEnterPasswordViewModel_Factory(routerProvider, logsManagerProvider);
  }

  public static DoorOpenerEnterPasswordViewModel newInstance() {
    return new DoorOpenerEnterPasswordViewModel();
  }
}
