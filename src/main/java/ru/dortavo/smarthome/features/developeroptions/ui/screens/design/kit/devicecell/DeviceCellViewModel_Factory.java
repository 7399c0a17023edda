/*
 * Builds DeviceCellViewModel objects for Dagger. get() takes a DeviceCellContentHolder, constructs
 * the view model with it through newInstance, then sets the Router and the LogsManager through
 * BaseViewModel_MembersInjector. The content holder is the only constructor argument. The router
 * and logs manager arrive after the constructor returns, so constructor code cannot use them.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.devicecell;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.devicecell.content.DeviceCellContentHolder;

public final class DeviceCellViewModel_Factory implements Factory<DeviceCellViewModel> {
  /**
   * DeviceCellSettingsViewModel_Factory takes a provider of this same holder type, so whether the
   * two view models share one holder depends on this provider's scope.
   */
  private final Provider<DeviceCellContentHolder> deviceCellContentHolderProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public DeviceCellViewModel_Factory(
      Provider<DeviceCellContentHolder> deviceCellContentHolderProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.deviceCellContentHolderProvider = deviceCellContentHolderProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public DeviceCellViewModel get() {
    DeviceCellViewModel instance = newInstance(deviceCellContentHolderProvider.get());
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static DeviceCellViewModel_Factory create(
      Provider<DeviceCellContentHolder> deviceCellContentHolderProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new DeviceCellViewModel_Factory(deviceCellContentHolderProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Construction only: the router and logs manager stay unset until they are injected.
   */
  public static DeviceCellViewModel newInstance(
      DeviceCellContentHolder deviceCellContentHolder) {
    return new DeviceCellViewModel(deviceCellContentHolder);
  }
}
