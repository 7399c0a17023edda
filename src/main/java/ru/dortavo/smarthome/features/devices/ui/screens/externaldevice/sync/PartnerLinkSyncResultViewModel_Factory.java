/*
 * Builds PartnerLinkSyncResultViewModel objects for Dagger from six providers. Four of them go to
 * the constructor: the UI factory, the external app link navigator, the partner content holder and
 * the external screens. The router and logs manager are set afterwards on the base view model.
 * Providers are stored unresolved and queried anew on each get, so sharing depends on their
 * scoping. newInstance constructs without those last two members.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.features.devices.DevicesDependencies;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.partner.PartnerContentHolder;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync.util.ExternalAppLinkNavigator;

public final class PartnerLinkSyncResultViewModel_Factory implements Factory<PartnerLinkSyncResultViewModel> {
  private final Provider<PartnerLinkSyncResultUiFactory> uiFactoryProvider;

  private final Provider<ExternalAppLinkNavigator> externalAppLinkNavigatorProvider;

  private final Provider<PartnerContentHolder> partnerContentHolderProvider;

  private final Provider<DevicesDependencies.ExternalScreens> externalScreensProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  /**
   * Nothing is fetched here; errors from a provider appear only once get is called.
   */
  public PartnerLinkSyncResultViewModel_Factory(
      Provider<PartnerLinkSyncResultUiFactory> uiFactoryProvider,
      Provider<ExternalAppLinkNavigator> externalAppLinkNavigatorProvider,
      Provider<PartnerContentHolder> partnerContentHolderProvider,
      Provider<DevicesDependencies.ExternalScreens> externalScreensProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.uiFactoryProvider = uiFactoryProvider;
    this.externalAppLinkNavigatorProvider = externalAppLinkNavigatorProvider;
    this.partnerContentHolderProvider = partnerContentHolderProvider;
    this.externalScreensProvider = externalScreensProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public PartnerLinkSyncResultViewModel get() {
    // Dependencies are fetched in the same order as the newInstance parameters. Reordering them
    // would only compile if the types still matched.
    PartnerLinkSyncResultViewModel instance = newInstance(uiFactoryProvider.get(), externalAppLinkNavigatorProvider.get(), partnerContentHolderProvider.get(), externalScreensProvider.get());
    // Router and logs manager are applied after construction, router first, so the constructor
    // itself does not receive them from this path.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static PartnerLinkSyncResultViewModel_Factory create(
      Provider<PartnerLinkSyncResultUiFactory> uiFactoryProvider,
      Provider<ExternalAppLinkNavigator> externalAppLinkNavigatorProvider,
      Provider<PartnerContentHolder> partnerContentHolderProvider,
      Provider<DevicesDependencies.ExternalScreens> externalScreensProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new PartnerLinkSyncResultViewModel_Factory(uiFactoryProvider, externalAppLinkNavigatorProvider, partnerContentHolderProvider, externalScreensProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Returns a view model without router and logs manager; those must be injected separately, for
   * instance through PartnerLinkSyncResultViewModel_MembersInjector.
   */
  public static PartnerLinkSyncResultViewModel newInstance(
      PartnerLinkSyncResultUiFactory uiFactory, ExternalAppLinkNavigator externalAppLinkNavigator,
      PartnerContentHolder partnerContentHolder,
      DevicesDependencies.ExternalScreens externalScreens) {
    return new PartnerLinkSyncResultViewModel(uiFactory, externalAppLinkNavigator, partnerContentHolder, externalScreens);
  }
}
