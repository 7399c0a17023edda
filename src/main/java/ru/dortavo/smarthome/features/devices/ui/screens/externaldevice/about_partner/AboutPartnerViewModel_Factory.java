/*
 * Builds AboutPartnerViewModel instances for Dagger from eleven providers. Nine of them feed the
 * constructor through newInstance. The other two, router and logs manager, are assigned afterwards
 * through BaseViewModel's injector, so a fully wired view model comes from get() rather than from
 * newInstance. Providers are held, not resolved, until get() runs, and every get() call constructs
 * a new view model.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.about_partner;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.config.app.AppConfig;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.image.ImageLoader;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.devices.DevicesDependencies;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.partner.PartnerContentHolder;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync.domain.AdditionalSyncExternalDevicesUseCase;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync.navigator.AdditionalSyncPartnerDevicesNavigator;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync.util.ExternalAppLinkNavigator;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;

public final class AboutPartnerViewModel_Factory implements Factory<AboutPartnerViewModel> {
  /**
   * Each field holds a provider rather than a value, so the dependency is looked up only when
   * get() runs and can differ between calls if its binding is unscoped.
   */
  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<DevicesDependencies.ExternalScreens> externalScreensProvider;

  private final Provider<AdditionalSyncExternalDevicesUseCase> additionalSyncExternalDevicesUseCaseProvider;

  private final Provider<AdditionalSyncPartnerDevicesNavigator> additionalSyncPartnerDevicesNavigatorProvider;

  private final Provider<PartnerContentHolder> partnerContentHolderProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<ExternalAppLinkNavigator> externalAppLinkNavigatorProvider;

  /**
   * Router and logs manager are not constructor arguments; their providers are used only after
   * construction, in get().
   */
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public AboutPartnerViewModel_Factory(Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<ResourcesProvider> resourcesProvider,
      Provider<DevicesDependencies.ExternalScreens> externalScreensProvider,
      Provider<AdditionalSyncExternalDevicesUseCase> additionalSyncExternalDevicesUseCaseProvider,
      Provider<AdditionalSyncPartnerDevicesNavigator> additionalSyncPartnerDevicesNavigatorProvider,
      Provider<PartnerContentHolder> partnerContentHolderProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<ExternalAppLinkNavigator> externalAppLinkNavigatorProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.resourcesProvider = resourcesProvider;
    this.externalScreensProvider = externalScreensProvider;
    this.additionalSyncExternalDevicesUseCaseProvider = additionalSyncExternalDevicesUseCaseProvider;
    this.additionalSyncPartnerDevicesNavigatorProvider = additionalSyncPartnerDevicesNavigatorProvider;
    this.partnerContentHolderProvider = partnerContentHolderProvider;
    this.appConfigProvider = appConfigProvider;
    this.externalAppLinkNavigatorProvider = externalAppLinkNavigatorProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  /**
   * Each call yields a distinct AboutPartnerViewModel, because newInstance always uses new.
   */
  @Override
  public AboutPartnerViewModel get() {
    // Providers are queried left to right in constructor parameter order. If any provider throws,
    // no view model is returned and the later providers are not consulted.
    AboutPartnerViewModel instance = newInstance(locationsRepositoryProvider.get(), imageLoaderProvider.get(), resourcesProvider.get(), externalScreensProvider.get(), additionalSyncExternalDevicesUseCaseProvider.get(), additionalSyncPartnerDevicesNavigatorProvider.get(), partnerContentHolderProvider.get(), appConfigProvider.get(), externalAppLinkNavigatorProvider.get());
    // Field injection happens only after the constructor has returned. Code running inside the
    // AboutPartnerViewModel constructor therefore cannot see the router or logs manager from this
    // factory.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point used in place of the constructor. It only stores the eleven providers and
   * resolves none of them.
   */
  public static AboutPartnerViewModel_Factory create(
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<ResourcesProvider> resourcesProvider,
      Provider<DevicesDependencies.ExternalScreens> externalScreensProvider,
      Provider<AdditionalSyncExternalDevicesUseCase> additionalSyncExternalDevicesUseCaseProvider,
      Provider<AdditionalSyncPartnerDevicesNavigator> additionalSyncPartnerDevicesNavigatorProvider,
      Provider<PartnerContentHolder> partnerContentHolderProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<ExternalAppLinkNavigator> externalAppLinkNavigatorProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new AboutPartnerViewModel_Factory(locationsRepositoryProvider, imageLoaderProvider, resourcesProvider, externalScreensProvider, additionalSyncExternalDevicesUseCaseProvider, additionalSyncPartnerDevicesNavigatorProvider, partnerContentHolderProvider, appConfigProvider, externalAppLinkNavigatorProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Takes plain instances instead of providers and skips the router and logs manager. A caller
   * using it directly has to inject those two afterwards, as AboutPartnerViewModel_MembersInjector
   * does.
   */
  public static AboutPartnerViewModel newInstance(LocationsRepository locationsRepository,
      ImageLoader imageLoader, ResourcesProvider resourcesProvider,
      DevicesDependencies.ExternalScreens externalScreens,
      AdditionalSyncExternalDevicesUseCase additionalSyncExternalDevicesUseCase,
      AdditionalSyncPartnerDevicesNavigator additionalSyncPartnerDevicesNavigator,
      PartnerContentHolder partnerContentHolder, AppConfig appConfig,
      ExternalAppLinkNavigator externalAppLinkNavigator) {
    // Arguments pass through unchanged and in the same order; no null check is done here.
    return new AboutPartnerViewModel(locationsRepository, imageLoader, resourcesProvider, externalScreens, additionalSyncExternalDevicesUseCase, additionalSyncPartnerDevicesNavigator, partnerContentHolder, appConfig, externalAppLinkNavigator);
  }
}
