/*
 * Builds DeviceCellSettingsViewModel objects for Dagger from four providers. get() takes a
 * DeviceCellContentHolder and a ResourcesProvider, passes them to the constructor through
 * newInstance, then sets the Router and the LogsManager through BaseViewModel_MembersInjector.
 * DeviceCellViewModel_Factory takes a holder of the same type, so whether the settings screen and
 * the cell screen see one holder depends on how that provider is scoped. The router and logs
 * manager are unset while the constructor runs.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.devicecell.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.devicecell.content.DeviceCellContentHolder;

public final class DeviceCellSettingsViewModel_Factory implements Factory<DeviceCellSettingsViewModel> {
  private final Provider<DeviceCellContentHolder> contentHolderProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public DeviceCellSettingsViewModel_Factory(
      Provider<DeviceCellContentHolder> contentHolderProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.contentHolderProvider = contentHolderProvider;
    this.resourcesProvider = resourcesProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public DeviceCellSettingsViewModel get() {
    // The holder goes first and the resources second, the reverse of the color seekbar factory.
    // The order must match this constructor's parameter order.
    DeviceCellSettingsViewModel instance = newInstance(contentHolderProvider.get(), resourcesProvider.get());
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static DeviceCellSettingsViewModel_Factory create(
      Provider<DeviceCellContentHolder> contentHolderProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new DeviceCellSettingsViewModel_Factory(contentHolderProvider, resourcesProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Construction only: a caller that uses this directly must inject the router and logs manager
   * itself.
   */
  public static DeviceCellSettingsViewModel newInstance(
      DeviceCellContentHolder contentHolder, ResourcesProvider resourcesProvider) {
    return new DeviceCellSettingsViewModel(contentHolder, resourcesProvider);
  }
}
