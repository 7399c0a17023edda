/*
 * Builds door-opener permissions view models in two phases. The constructor receives the features
 * preferences store and the resources provider. The router and logs manager are then set on the
 * finished object through the base view-model injector. The four providers captured at
 * construction feed both phases, and each get call draws one value from every one of them.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.permissions;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;

public final class DoorOpenerPermissionsViewModel_Factory implements Factory<DoorOpenerPermissionsViewModel> {
  private final Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public DoorOpenerPermissionsViewModel_Factory(
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.featuresPreferencesStoreProvider = featuresPreferencesStoreProvider;
    this.resourcesProvider = resourcesProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  /**
   * The router and logs manager are set only after the constructor returns, so code running inside
   * the view model's constructor cannot rely on them yet.
   */
  @Override
  public DoorOpenerPermissionsViewModel get() {
    DoorOpenerPermissionsViewModel instance = newInstance(featuresPreferencesStoreProvider.get(), resourcesProvider.get());
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static DoorOpenerPermissionsViewModel_Factory create(
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new DoorOpenerPermissionsViewModel_Factory(featuresPreferencesStoreProvider, resourcesProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Constructs the view model without the router or logs manager. A caller using this directly
   * must inject those fields itself, as get does.
   */
  public static DoorOpenerPermissionsViewModel newInstance(
      FeaturesPreferencesStore featuresPreferencesStore, ResourcesProvider resourcesProvider) {
    return new DoorOpenerPermissionsViewModel(featuresPreferencesStore, resourcesProvider);
  }
}
