/*
 * Sets the router and logs manager on a FacesSettingsViewModel built elsewhere, delegating to
 * BaseViewModel_MembersInjector the same way FacesSettingsViewModel_Factory does after
 * construction.
 */
package ru.dortavo.smarthome.features.camera.face.screens.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class FacesSettingsViewModel_MembersInjector implements MembersInjector<FacesSettingsViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public FacesSettingsViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<FacesSettingsViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new FacesSettingsViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(FacesSettingsViewModel instance) {
    // The holder passed to the constructor is not touched. Only the two base members are written,
    // router first, and each provider is asked anew on every call.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
