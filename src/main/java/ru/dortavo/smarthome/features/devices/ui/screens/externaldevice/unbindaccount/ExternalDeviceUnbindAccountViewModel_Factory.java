/*
 * Builds ExternalDeviceUnbindAccountViewModel instances for Dagger in two stages. First,
 * newInstance passes five dependencies to the constructor: the resources, the partner link and
 * locations repositories, the partner content holder and the toast emitter. Then
 * BaseViewModel_MembersInjector sets the router and logs manager on the finished object, through
 * the same calls the members injector in this package makes. create only stores the seven
 * providers, and nothing is resolved until get runs.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.unbindaccount;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.core.ui.toast.ToastEventsEmitter;
import ru.dortavo.smarthome.features.devices.domain.PartnerLinkRepository;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.partner.PartnerContentHolder;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;

public final class ExternalDeviceUnbindAccountViewModel_Factory implements Factory<ExternalDeviceUnbindAccountViewModel> {
  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<PartnerLinkRepository> partnerLinkRepositoryProvider;

  private final Provider<PartnerContentHolder> partnerContentHolderProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<ToastEventsEmitter> toastEventsEmitterProvider;

  private final Provider<Router> routerProvider;

  /**
   * The last two providers feed injection after construction, not the constructor, so they never
   * reach newInstance.
   */
  private final Provider<LogsManager> logsManagerProvider;

  public ExternalDeviceUnbindAccountViewModel_Factory(
      Provider<ResourcesProvider> resourcesProvider,
      Provider<PartnerLinkRepository> partnerLinkRepositoryProvider,
      Provider<PartnerContentHolder> partnerContentHolderProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<ToastEventsEmitter> toastEventsEmitterProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.partnerLinkRepositoryProvider = partnerLinkRepositoryProvider;
    this.partnerContentHolderProvider = partnerContentHolderProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.toastEventsEmitterProvider = toastEventsEmitterProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public ExternalDeviceUnbindAccountViewModel get() {
    // The five constructor providers are resolved left to right in constructor order. The router
    // and logs manager providers are not touched until the constructor has returned.
    ExternalDeviceUnbindAccountViewModel instance = newInstance(resourcesProvider.get(), partnerLinkRepositoryProvider.get(), partnerContentHolderProvider.get(), locationsRepositoryProvider.get(), toastEventsEmitterProvider.get());
    // The router is injected before the logs manager, and both only after construction. Any code
    // that runs inside the constructor therefore runs before either one is supplied.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    // Returned only after both injections, so callers of get receive the object with all seven
    // dependencies applied.
    return instance;
  }

  public static ExternalDeviceUnbindAccountViewModel_Factory create(
      Provider<ResourcesProvider> resourcesProvider,
      Provider<PartnerLinkRepository> partnerLinkRepositoryProvider,
      Provider<PartnerContentHolder> partnerContentHolderProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<ToastEventsEmitter> toastEventsEmitterProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new ExternalDeviceUnbindAccountViewModel_Factory(resourcesProvider, partnerLinkRepositoryProvider, partnerContentHolderProvider, locationsRepositoryProvider, toastEventsEmitterProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Calling this directly yields a view model without a router or logs manager. The caller must
   * inject those itself, for example through the members injector.
   */
  public static ExternalDeviceUnbindAccountViewModel newInstance(ResourcesProvider resources,
      PartnerLinkRepository partnerLinkRepository, PartnerContentHolder partnerContentHolder,
      LocationsRepository locationsRepository, ToastEventsEmitter toastEventsEmitter) {
    return new ExternalDeviceUnbindAccountViewModel(resources, partnerLinkRepository, partnerContentHolder, locationsRepository, toastEventsEmitter);
  }
}
