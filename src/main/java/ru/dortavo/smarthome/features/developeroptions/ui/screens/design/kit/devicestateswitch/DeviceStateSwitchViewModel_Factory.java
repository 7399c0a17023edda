/*
 * Builds DeviceStateSwitchViewModel instances for Dagger. get() resolves a DeviceStateSwitchHolder
 * from its provider and passes it to the constructor, then sets the router and logs manager on the
 * base view model fields. The providers are stored when the factory is made and are only queried
 * inside get(), so nothing is resolved until an instance is requested.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.devicestateswitch;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.devicestateswitch.content.DeviceStateSwitchHolder;

public final class DeviceStateSwitchViewModel_Factory implements Factory<DeviceStateSwitchViewModel> {
  /**
   * Supplies the only constructor argument; the two providers below feed fields that are set after
   * construction.
   */
  private final Provider<DeviceStateSwitchHolder> stateHolderProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public DeviceStateSwitchViewModel_Factory(Provider<DeviceStateSwitchHolder> stateHolderProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.stateHolderProvider = stateHolderProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public DeviceStateSwitchViewModel get() {
    // Each call constructs a new view model. The router and logs manager are injected afterwards,
    // so the constructor runs before either of them is set.
    DeviceStateSwitchViewModel instance = newInstance(stateHolderProvider.get());
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static DeviceStateSwitchViewModel_Factory create(
      Provider<DeviceStateSwitchHolder> stateHolderProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new DeviceStateSwitchViewModel_Factory(stateHolderProvider, routerProvider, logsManagerProvider);
  }

  public static DeviceStateSwitchViewModel newInstance(DeviceStateSwitchHolder stateHolder) {
    return new DeviceStateSwitchViewModel(stateHolder);
  }
}
