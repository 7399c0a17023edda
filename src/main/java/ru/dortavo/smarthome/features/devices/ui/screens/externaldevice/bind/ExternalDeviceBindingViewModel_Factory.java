/*
 * Creates ExternalDeviceBindingViewModel instances for Dagger. Six providers supply the
 * constructor through newInstance. Router and logs manager are then set through BaseViewModel's
 * injector, matching what ExternalDeviceBindingViewModel_MembersInjector does on its own.
 * Providers are stored by create() or the constructor and resolved only inside get(), which
 * returns a newly constructed view model each time.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.bind;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.features.devices.DevicesDependencies;
import ru.dortavo.smarthome.features.devices.domain.IntegrationRepository;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.partner.PartnerContentHolder;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync.domain.InitialSyncExternalDevicesUseCase;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync.navigator.InitialSyncPartnerDevicesNavigator;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;

public final class ExternalDeviceBindingViewModel_Factory implements Factory<ExternalDeviceBindingViewModel> {
  /**
   * Eight providers in total: the first six map one-to-one onto constructor parameters, and the
   * last two onto base-class fields.
   */
  private final Provider<IntegrationRepository> integrationRepositoryProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<PartnerContentHolder> partnerContentHolderProvider;

  private final Provider<InitialSyncExternalDevicesUseCase> initialSyncExternalDevicesUseCaseProvider;

  private final Provider<InitialSyncPartnerDevicesNavigator> initialSyncPartnerDevicesNavigatorProvider;

  private final Provider<DevicesDependencies.ExternalScreens> externalScreensProvider;

  /**
   * Kept apart from the constructor providers because these values are assigned to fields after
   * the object exists.
   */
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public ExternalDeviceBindingViewModel_Factory(
      Provider<IntegrationRepository> integrationRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<PartnerContentHolder> partnerContentHolderProvider,
      Provider<InitialSyncExternalDevicesUseCase> initialSyncExternalDevicesUseCaseProvider,
      Provider<InitialSyncPartnerDevicesNavigator> initialSyncPartnerDevicesNavigatorProvider,
      Provider<DevicesDependencies.ExternalScreens> externalScreensProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    // The constructor only stores references; no provider is called until get().
    this.integrationRepositoryProvider = integrationRepositoryProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.partnerContentHolderProvider = partnerContentHolderProvider;
    this.initialSyncExternalDevicesUseCaseProvider = initialSyncExternalDevicesUseCaseProvider;
    this.initialSyncPartnerDevicesNavigatorProvider = initialSyncPartnerDevicesNavigatorProvider;
    this.externalScreensProvider = externalScreensProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public ExternalDeviceBindingViewModel get() {
    // Resolution follows constructor order, left to right. An exception from any provider stops
    // the build before the later providers or the field injections run.
    ExternalDeviceBindingViewModel instance = newInstance(integrationRepositoryProvider.get(), locationsRepositoryProvider.get(), partnerContentHolderProvider.get(), initialSyncExternalDevicesUseCaseProvider.get(), initialSyncPartnerDevicesNavigatorProvider.get(), externalScreensProvider.get());
    // Both fields are still unset by this factory while the constructor runs, so nothing in the
    // constructor can see values from these two providers.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    // The returned object is fully wired: its six constructor dependencies plus the router and
    // logs manager.
    return instance;
  }

  /**
   * Mirrors the constructor: it stores the eight providers and resolves none of them.
   */
  public static ExternalDeviceBindingViewModel_Factory create(
      Provider<IntegrationRepository> integrationRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<PartnerContentHolder> partnerContentHolderProvider,
      Provider<InitialSyncExternalDevicesUseCase> initialSyncExternalDevicesUseCaseProvider,
      Provider<InitialSyncPartnerDevicesNavigator> initialSyncPartnerDevicesNavigatorProvider,
      Provider<DevicesDependencies.ExternalScreens> externalScreensProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new ExternalDeviceBindingViewModel_Factory(integrationRepositoryProvider, locationsRepositoryProvider, partnerContentHolderProvider, initialSyncExternalDevicesUseCaseProvider, initialSyncPartnerDevicesNavigatorProvider, externalScreensProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Builds the view model from ready instances without a router or logs manager. Callers that
   * bypass get() need ExternalDeviceBindingViewModel_MembersInjector or an equivalent step to fill
   * those fields.
   */
  public static ExternalDeviceBindingViewModel newInstance(
      IntegrationRepository integrationRepository, LocationsRepository locationsRepository,
      PartnerContentHolder partnerContentHolder,
      InitialSyncExternalDevicesUseCase initialSyncExternalDevicesUseCase,
      InitialSyncPartnerDevicesNavigator initialSyncPartnerDevicesNavigator,
      DevicesDependencies.ExternalScreens externalScreens) {
    // Parameters go to the constructor in the same order they are received.
    return new ExternalDeviceBindingViewModel(integrationRepository, locationsRepository, partnerContentHolder, initialSyncExternalDevicesUseCase, initialSyncPartnerDevicesNavigator, externalScreens);
  }
}
