/*
 * Builds DeviceSettingsInfoViewModel objects for Dagger from six providers. Four of them feed the
 * constructor through newInstance. The router and logs manager are then set on the new object by
 * BaseViewModel_MembersInjector. A view model from get therefore has all six dependencies, while
 * one from newInstance alone still lacks those two. Every get call asks each provider again and
 * returns a fresh view model.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.devicesettings.info;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.clipboard.CopyToClipboardHandler;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;

public final class DeviceSettingsInfoViewModel_Factory implements Factory<DeviceSettingsInfoViewModel> {
  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<DeviceSettingsInfoMapper> deviceSettingsInfoMapperProvider;

  private final Provider<FeatureToggle> featureToggleProvider;

  private final Provider<CopyToClipboardHandler> copyToClipboardHandlerProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public DeviceSettingsInfoViewModel_Factory(
      Provider<ResourcesProvider> resourcesProvider,
      Provider<DeviceSettingsInfoMapper> deviceSettingsInfoMapperProvider,
      Provider<FeatureToggle> featureToggleProvider,
      Provider<CopyToClipboardHandler> copyToClipboardHandlerProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.deviceSettingsInfoMapperProvider = deviceSettingsInfoMapperProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.copyToClipboardHandlerProvider = copyToClipboardHandlerProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public DeviceSettingsInfoViewModel get() {
    // The constructor arguments are fetched and the instance built first, because the two member
    // injections below need an existing object to write into.
    DeviceSettingsInfoViewModel instance = newInstance(resourcesProvider.get(), deviceSettingsInfoMapperProvider.get(), featureToggleProvider.get(), copyToClipboardHandlerProvider.get());
    // The router and logs manager are not constructor parameters, so this pair of calls is the
    // only place get supplies them; the router goes in before the logs manager.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  /**
   * Only stores the providers without calling any of them, so no dependency is created until get
   * runs; there is no caching, and each call gives a separate factory.
   */
  public static DeviceSettingsInfoViewModel_Factory create(
      Provider<ResourcesProvider> resourcesProvider,
      Provider<DeviceSettingsInfoMapper> deviceSettingsInfoMapperProvider,
      Provider<FeatureToggle> featureToggleProvider,
      Provider<CopyToClipboardHandler> copyToClipboardHandlerProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new DeviceSettingsInfoViewModel_Factory(resourcesProvider, deviceSettingsInfoMapperProvider, featureToggleProvider, copyToClipboardHandlerProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Constructs the view model from ready objects with no member injection, so direct callers must
   * set the router and logs manager themselves.
   */
  public static DeviceSettingsInfoViewModel newInstance(ResourcesProvider resourcesProvider,
      DeviceSettingsInfoMapper deviceSettingsInfoMapper, FeatureToggle featureToggle,
      CopyToClipboardHandler copyToClipboardHandler) {
    return new DeviceSettingsInfoViewModel(resourcesProvider, deviceSettingsInfoMapper, featureToggle, copyToClipboardHandler);
  }
}
