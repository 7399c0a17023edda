/*
 * Builds ChooseDevicesTypeViewModel instances for Dagger from two content holders, one for device
 * categories and one for the partner list. get() fetches both and constructs the view model
 * through newInstance. It then injects the router and logs manager through
 * BaseViewModel_MembersInjector. Each get() returns a new instance.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.devicecategory;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.features.devices.ui.screens.devicecategory.content.DeviceCategoriesContentHolder;
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.partner.PartnerListContentHolder;

public final class ChooseDevicesTypeViewModel_Factory implements Factory<ChooseDevicesTypeViewModel> {
  private final Provider<DeviceCategoriesContentHolder> contentHolderProvider;

  private final Provider<PartnerListContentHolder> partnerContentHolderProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public ChooseDevicesTypeViewModel_Factory(
      Provider<DeviceCategoriesContentHolder> contentHolderProvider,
      Provider<PartnerListContentHolder> partnerContentHolderProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.contentHolderProvider = contentHolderProvider;
    this.partnerContentHolderProvider = partnerContentHolderProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public ChooseDevicesTypeViewModel get() {
    // The category holder is fetched before the partner holder. A failure in either stops before
    // any member injection.
    ChooseDevicesTypeViewModel instance = newInstance(contentHolderProvider.get(), partnerContentHolderProvider.get());
    // Injected after construction, so the constructor runs without a router or logs manager.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  /**
   * Stores the four providers without calling any of them.
   */
  public static ChooseDevicesTypeViewModel_Factory create(
      Provider<DeviceCategoriesContentHolder> contentHolderProvider,
      Provider<PartnerListContentHolder> partnerContentHolderProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new ChooseDevicesTypeViewModel_Factory(contentHolderProvider, partnerContentHolderProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Creates the view model without its router and logs manager. Callers outside get() must inject
   * them, as ChooseDevicesTypeViewModel_MembersInjector does.
   */
  public static ChooseDevicesTypeViewModel newInstance(
      DeviceCategoriesContentHolder contentHolder,
      PartnerListContentHolder partnerContentHolder) {
    return new ChooseDevicesTypeViewModel(contentHolder, partnerContentHolder);
  }
}
