/*
 * Builds a PartnerListContentHolder in two steps. get resolves seven constructor dependencies from
 * their providers and creates the object: router, resources, the additional sync use case and its
 * navigator, a PartnerListUiFactory, the locations repository and a PartnerContentHolder. Only
 * then does it write the LogsManager shared with the BaseContentHolder side. Every dependency,
 * including the PartnerContentHolder, comes from its own provider at get time, so building one
 * list holder also triggers whatever work those providers do. The static create and newInstance
 * methods give the same construction from providers or from ready values.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.partner;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync.domain.AdditionalSyncExternalDevicesUseCase;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync.navigator.AdditionalSyncPartnerDevicesNavigator;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;

public final class PartnerListContentHolder_Factory implements Factory<PartnerListContentHolder> {
  /**
   * The constructor only stores the eight providers and never calls them; each is queried once for
   * each get call.
   */
  private final Provider<Router> routerProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<AdditionalSyncExternalDevicesUseCase> additionalSyncExternalDevicesUseCaseProvider;

  private final Provider<AdditionalSyncPartnerDevicesNavigator> additionalSyncPartnerDevicesNavigatorProvider;

  /**
   * Feeds the fifth argument of the PartnerListContentHolder constructor.
   */
  private final Provider<PartnerListUiFactory> partnerListFactoryUiProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  /**
   * The list holder receives a finished PartnerContentHolder as its last constructor argument, so
   * this provider's work completes before the list holder exists.
   */
  private final Provider<PartnerContentHolder> partnerContentHolderProvider;

  /**
   * Not passed to the constructor; it is used only after construction, for field injection.
   */
  private final Provider<LogsManager> logsManagerProvider;

  public PartnerListContentHolder_Factory(Provider<Router> routerProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<AdditionalSyncExternalDevicesUseCase> additionalSyncExternalDevicesUseCaseProvider,
      Provider<AdditionalSyncPartnerDevicesNavigator> additionalSyncPartnerDevicesNavigatorProvider,
      Provider<PartnerListUiFactory> partnerListFactoryUiProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<PartnerContentHolder> partnerContentHolderProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.resourcesProvider = resourcesProvider;
    this.additionalSyncExternalDevicesUseCaseProvider = additionalSyncExternalDevicesUseCaseProvider;
    this.additionalSyncPartnerDevicesNavigatorProvider = additionalSyncPartnerDevicesNavigatorProvider;
    this.partnerListFactoryUiProvider = partnerListFactoryUiProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.partnerContentHolderProvider = partnerContentHolderProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public PartnerListContentHolder get() {
    // Java evaluates arguments left to right, so the providers are asked in declaration order,
    // router first and partnerContentHolder last. If one of them throws, construction stops before
    // any later provider is called.
    PartnerListContentHolder instance = newInstance(routerProvider.get(), resourcesProvider.get(), additionalSyncExternalDevicesUseCaseProvider.get(), additionalSyncPartnerDevicesNavigatorProvider.get(), partnerListFactoryUiProvider.get(), locationsRepositoryProvider.get(), partnerContentHolderProvider.get());
    // The logger comes after construction. A caller that uses newInstance alone gets a holder
    // without one.
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static PartnerListContentHolder_Factory create(Provider<Router> routerProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<AdditionalSyncExternalDevicesUseCase> additionalSyncExternalDevicesUseCaseProvider,
      Provider<AdditionalSyncPartnerDevicesNavigator> additionalSyncPartnerDevicesNavigatorProvider,
      Provider<PartnerListUiFactory> partnerListFactoryUiProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<PartnerContentHolder> partnerContentHolderProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new PartnerListContentHolder_Factory(routerProvider, resourcesProvider, additionalSyncExternalDevicesUseCaseProvider, additionalSyncPartnerDevicesNavigatorProvider, partnerListFactoryUiProvider, locationsRepositoryProvider, partnerContentHolderProvider, logsManagerProvider);
  }

  /**
   * Plain constructor call with no field injection, and the parameters keep the same order as the
   * constructor.
   */
  public static PartnerListContentHolder newInstance(Router router,
      ResourcesProvider resourcesProvider,
      AdditionalSyncExternalDevicesUseCase additionalSyncExternalDevicesUseCase,
      AdditionalSyncPartnerDevicesNavigator additionalSyncPartnerDevicesNavigator,
      PartnerListUiFactory partnerListFactoryUi, LocationsRepository locationsRepository,
      PartnerContentHolder partnerContentHolder) {
    return new PartnerListContentHolder(router, resourcesProvider, additionalSyncExternalDevicesUseCase, additionalSyncPartnerDevicesNavigator, partnerListFactoryUi, locationsRepository, partnerContentHolder);
  }
}
