/*
 * Creates LocationSettingsScriptsViewModel in two phases. First the constructor receives the
 * GetActiveConfiguredScripts use case and the screen's UI factory. Then the Router and LogsManager
 * inherited from the base view model are set through BaseViewModel_MembersInjector. create wraps
 * four providers, and get resolves all four on each call, while newInstance performs only the
 * constructor phase and leaves the inherited fields unset.
 */
package ru.dortavo.smarthome.features.location.screens.settings.scripts;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.features.location.domain.GetActiveConfiguredScripts;

public final class LocationSettingsScriptsViewModel_Factory implements Factory<LocationSettingsScriptsViewModel> {
  private final Provider<GetActiveConfiguredScripts> getActiveConfiguredScriptsProvider;

  private final Provider<LocationSettingsScriptsUiFactory> locationSettingsScriptsUiFactoryProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public LocationSettingsScriptsViewModel_Factory(
      Provider<GetActiveConfiguredScripts> getActiveConfiguredScriptsProvider,
      Provider<LocationSettingsScriptsUiFactory> locationSettingsScriptsUiFactoryProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.getActiveConfiguredScriptsProvider = getActiveConfiguredScriptsProvider;
    this.locationSettingsScriptsUiFactoryProvider = locationSettingsScriptsUiFactoryProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public LocationSettingsScriptsViewModel get() {
    // The constructor runs before any field injection, so code inside it cannot rely on the router
    // or logs manager yet.
    LocationSettingsScriptsViewModel instance = newInstance(getActiveConfiguredScriptsProvider.get(), locationSettingsScriptsUiFactoryProvider.get());
    // The Router is injected before the LogsManager, and both steps are needed because newInstance
    // alone leaves them unset. A caller using newInstance directly must inject them itself, as
    // LocationSettingsScriptsViewModel_MembersInjector does.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static LocationSettingsScriptsViewModel_Factory create(
      Provider<GetActiveConfiguredScripts> getActiveConfiguredScriptsProvider,
      Provider<LocationSettingsScriptsUiFactory> locationSettingsScriptsUiFactoryProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new LocationSettingsScriptsViewModel_Factory(getActiveConfiguredScriptsProvider, locationSettingsScriptsUiFactoryProvider, routerProvider, logsManagerProvider);
  }

  /**
   * This is exposed statically so callers that already hold the dependencies can build the view
   * model without providers.
   */
  public static LocationSettingsScriptsViewModel newInstance(
      GetActiveConfiguredScripts getActiveConfiguredScripts,
      LocationSettingsScriptsUiFactory uiFactory) {
    return new LocationSettingsScriptsViewModel(getActiveConfiguredScripts, uiFactory);
  }
}
