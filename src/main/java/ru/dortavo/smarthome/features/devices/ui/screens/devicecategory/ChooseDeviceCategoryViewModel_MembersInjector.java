/*
 * Injects the router and then the logs manager into an existing ChooseDeviceCategoryViewModel, the
 * two members its constructor does not take. Both values come from new provider calls on each
 * injectMembers.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.devicecategory;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class ChooseDeviceCategoryViewModel_MembersInjector implements MembersInjector<ChooseDeviceCategoryViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public ChooseDeviceCategoryViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, wrapping the two providers
   * without calling them.
   */
  public static MembersInjector<ChooseDeviceCategoryViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new ChooseDeviceCategoryViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(ChooseDeviceCategoryViewModel instance) {
    // Delegates to the shared base view model injector, so the same setters serve every view model
    // in these files.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
