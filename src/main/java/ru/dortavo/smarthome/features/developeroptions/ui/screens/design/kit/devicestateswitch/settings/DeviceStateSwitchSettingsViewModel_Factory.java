/*
 * Builds DeviceStateSwitchSettingsViewModel instances. get() resolves a resources provider and a
 * DeviceStateSwitchHolder and hands both to the constructor in that order, then sets the router
 * and logs manager on the base view model. It takes the same holder type as the
 * DeviceStateSwitchViewModel factory; whether the two screens share one holder object depends on
 * how that provider is bound.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.devicestateswitch.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.devicestateswitch.content.DeviceStateSwitchHolder;

public final class DeviceStateSwitchSettingsViewModel_Factory implements Factory<DeviceStateSwitchSettingsViewModel> {
  /**
   * Supplies the first constructor argument. Only the first two providers reach the constructor;
   * the last two feed fields that are set after it.
   */
  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<DeviceStateSwitchHolder> stateHolderProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public DeviceStateSwitchSettingsViewModel_Factory(
      Provider<ResourcesProvider> resourcesProvider,
      Provider<DeviceStateSwitchHolder> stateHolderProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.stateHolderProvider = stateHolderProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public DeviceStateSwitchSettingsViewModel get() {
    // Creates a new view model on each call. The router and logs manager are still unset while the
    // constructor runs.
    DeviceStateSwitchSettingsViewModel instance = newInstance(resourcesProvider.get(), stateHolderProvider.get());
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static DeviceStateSwitchSettingsViewModel_Factory create(
      Provider<ResourcesProvider> resourcesProvider,
      Provider<DeviceStateSwitchHolder> stateHolderProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new DeviceStateSwitchSettingsViewModel_Factory(resourcesProvider, stateHolderProvider, routerProvider, logsManagerProvider);
  }

  /**
   * The argument order matches the constructor: resources first, then the holder.
   */
  public static DeviceStateSwitchSettingsViewModel newInstance(ResourcesProvider resourcesProvider,
      DeviceStateSwitchHolder stateHolder) {
    return new DeviceStateSwitchSettingsViewModel(resourcesProvider, stateHolder);
  }
}
