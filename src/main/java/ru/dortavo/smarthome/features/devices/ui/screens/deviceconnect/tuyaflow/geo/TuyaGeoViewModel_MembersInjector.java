/*
 * Fills the two base view model members, the router and the logs manager, on a TuyaGeoViewModel
 * that already exists, by passing values from its providers to BaseViewModel_MembersInjector.
 * Constructor arguments such as the navigator are not touched here, so the instance must already
 * have been built with them.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.geo;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class TuyaGeoViewModel_MembersInjector implements MembersInjector<TuyaGeoViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public TuyaGeoViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<TuyaGeoViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new TuyaGeoViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(TuyaGeoViewModel instance) {
    // Each call takes a new value from each provider, so injecting the same instance twice
    // replaces both members with whatever the providers return the second time.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
