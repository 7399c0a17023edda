/*
 * Builds ChooseDeviceLocationViewModel objects for Dagger. get resolves the content holder,
 * devices repository and resources provider for the constructor. It then sets the router and logs
 * manager on the new instance through BaseViewModel_MembersInjector. Whether each view model gets
 * its own content holder or a shared one depends on how contentHolderProvider is bound, not on
 * this class.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.devicelocation.chooselocation;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;

public final class ChooseDeviceLocationViewModel_Factory implements Factory<ChooseDeviceLocationViewModel> {
  /**
   * Resolved on each get call and passed into the constructor, so the holder exists before the
   * view model is constructed.
   */
  private final Provider<ChooseDeviceLocationContentHolder> contentHolderProvider;

  private final Provider<DevicesRepository> deviceRepositoryProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public ChooseDeviceLocationViewModel_Factory(
      Provider<ChooseDeviceLocationContentHolder> contentHolderProvider,
      Provider<DevicesRepository> deviceRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.contentHolderProvider = contentHolderProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public ChooseDeviceLocationViewModel get() {
    // The holder is requested first. If resolving any of the three values throws, no view model is
    // created and the router and logs manager are never requested.
    ChooseDeviceLocationViewModel instance = newInstance(contentHolderProvider.get(), deviceRepositoryProvider.get(), resourcesProvider.get());
    // The router and logs manager arrive only after construction, so the view model's constructor
    // runs without them.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static ChooseDeviceLocationViewModel_Factory create(
      Provider<ChooseDeviceLocationContentHolder> contentHolderProvider,
      Provider<DevicesRepository> deviceRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new ChooseDeviceLocationViewModel_Factory(contentHolderProvider, deviceRepositoryProvider, resourcesProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Builds the view model from the three constructor values only. Its base-class fields stay unset
   * unless they are injected afterward, as ChooseDeviceLocationViewModel_MembersInjector does.
   */
  public static ChooseDeviceLocationViewModel newInstance(
      ChooseDeviceLocationContentHolder contentHolder, DevicesRepository deviceRepository,
      ResourcesProvider resourcesProvider) {
    return new ChooseDeviceLocationViewModel(contentHolder, deviceRepository, resourcesProvider);
  }
}
