/*
 * Builds ExternalDeviceSelectRoomViewModel objects for Dagger from ten providers. Eight of them
 * feed the constructor, and the other two, router and logs manager, are set afterwards through the
 * base view model's member-injection helpers. The constructor only stores the providers. Every get
 * call then asks each provider for a value, so whether those values are shared between view models
 * depends on how each provider is scoped. create is the static way to obtain the factory, and
 * newInstance builds a view model without the two post-construction members.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.selectroom;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.config.app.AppConfig;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.image.ImageLoader;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.devices.DevicesDependencies;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;
import ru.dortavo.smarthome.features.devices.domain.PartnerLinkRepository;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;
import ru.dortavo.smarthome.features.rooms.domain.RoomsRepository;

public final class ExternalDeviceSelectRoomViewModel_Factory implements Factory<ExternalDeviceSelectRoomViewModel> {
  private final Provider<RoomsRepository> roomsRepositoryProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<DevicesDependencies.ExternalScreens> externalScreensProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<PartnerLinkRepository> partnerLinkRepositoryProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  /**
   * Only stores the providers; nothing is resolved here, so a missing or failing binding shows up
   * on the first get call, not when the factory is built.
   */
  public ExternalDeviceSelectRoomViewModel_Factory(
      Provider<RoomsRepository> roomsRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<DevicesDependencies.ExternalScreens> externalScreensProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<PartnerLinkRepository> partnerLinkRepositoryProvider,
      Provider<AppConfig> appConfigProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.roomsRepositoryProvider = roomsRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.externalScreensProvider = externalScreensProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.partnerLinkRepositoryProvider = partnerLinkRepositoryProvider;
    this.appConfigProvider = appConfigProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public ExternalDeviceSelectRoomViewModel get() {
    // The eight constructor dependencies are fetched in argument order, matching the parameter
    // order of newInstance. Swapping two arguments of the same type would compile but wire the
    // wrong object.
    ExternalDeviceSelectRoomViewModel instance = newInstance(roomsRepositoryProvider.get(), resourcesProvider.get(), externalScreensProvider.get(), imageLoaderProvider.get(), locationsRepositoryProvider.get(), devicesRepositoryProvider.get(), partnerLinkRepositoryProvider.get(), appConfigProvider.get());
    // Router and logs manager are set only after the constructor has returned, so this path does
    // not provide them to code running inside the view model's constructor. Router is set first,
    // then the logs manager, the same order the members injector uses.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  /**
   * Same parameters and order as the constructor; it exists so callers get the factory through a
   * static method rather than calling new directly.
   */
  public static ExternalDeviceSelectRoomViewModel_Factory create(
      Provider<RoomsRepository> roomsRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<DevicesDependencies.ExternalScreens> externalScreensProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<PartnerLinkRepository> partnerLinkRepositoryProvider,
      Provider<AppConfig> appConfigProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new ExternalDeviceSelectRoomViewModel_Factory(roomsRepositoryProvider, resourcesProvider, externalScreensProvider, imageLoaderProvider, locationsRepositoryProvider, devicesRepositoryProvider, partnerLinkRepositoryProvider, appConfigProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Builds the view model from ready-made values but skips router and logs manager. A caller using
   * it directly must inject those two itself, for example with
   * ExternalDeviceSelectRoomViewModel_MembersInjector, or the view model is left without them.
   */
  public static ExternalDeviceSelectRoomViewModel newInstance(RoomsRepository roomsRepository,
      ResourcesProvider resourcesProvider, DevicesDependencies.ExternalScreens externalScreens,
      ImageLoader imageLoader, LocationsRepository locationsRepository,
      DevicesRepository devicesRepository, PartnerLinkRepository partnerLinkRepository,
      AppConfig appConfig) {
    return new ExternalDeviceSelectRoomViewModel(roomsRepository, resourcesProvider, externalScreens, imageLoader, locationsRepository, devicesRepository, partnerLinkRepository, appConfig);
  }
}
