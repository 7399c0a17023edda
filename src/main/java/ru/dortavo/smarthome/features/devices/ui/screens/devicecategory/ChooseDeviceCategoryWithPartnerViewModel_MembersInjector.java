/*
 * Completes a ChooseDeviceCategoryWithPartnerViewModel that already exists by setting its router
 * and logs manager, the two members the factory's newInstance leaves out. It never constructs a
 * view model itself.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.devicecategory;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class ChooseDeviceCategoryWithPartnerViewModel_MembersInjector implements MembersInjector<ChooseDeviceCategoryWithPartnerViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public ChooseDeviceCategoryWithPartnerViewModel_MembersInjector(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  /**
   * Typed as the MembersInjector interface; neither provider is called until injectMembers runs.
   */
  public static MembersInjector<ChooseDeviceCategoryWithPartnerViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new ChooseDeviceCategoryWithPartnerViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(ChooseDeviceCategoryWithPartnerViewModel instance) {
    // Each call fetches new values from both providers, so repeated injection overwrites the
    // earlier router and logs manager.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
