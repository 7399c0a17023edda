/*
 * Supplies FacesSettingsViewModel instances whose only constructor dependency is a
 * FacesSettingsHolder. Afterwards it sets the router and logs manager through
 * BaseViewModel_MembersInjector. Repositories and use cases are gathered by the holder's own
 * factory rather than here.
 */
package ru.dortavo.smarthome.features.camera.face.screens.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class FacesSettingsViewModel_Factory implements Factory<FacesSettingsViewModel> {
  private final Provider<FacesSettingsHolder> holderProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public FacesSettingsViewModel_Factory(Provider<FacesSettingsHolder> holderProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.holderProvider = holderProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public FacesSettingsViewModel get() {
    // The holder provider is asked once per view model, so two view models share a holder only if
    // that provider returns the same object.
    FacesSettingsViewModel instance = newInstance(holderProvider.get());
    // Base members are written after the constructor has run, router before the logs manager, and
    // both before the instance is returned.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static FacesSettingsViewModel_Factory create(Provider<FacesSettingsHolder> holderProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new FacesSettingsViewModel_Factory(holderProvider, routerProvider, logsManagerProvider);
  }

  public static FacesSettingsViewModel newInstance(FacesSettingsHolder holder) {
    return new FacesSettingsViewModel(holder);
  }
}
