/*
 * Injects the router and logs manager into an already constructed FacesGroupViewModel by calling
 * the BaseViewModel_MembersInjector setters. It mirrors the post-construction step in
 * FacesGroupViewModel_Factory.get(), so a change to the base view model's injected members needs
 * the same change in both places.
 */
package ru.dortavo.smarthome.features.camera.face.screens.group;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class FacesGroupViewModel_MembersInjector implements MembersInjector<FacesGroupViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public FacesGroupViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<FacesGroupViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new FacesGroupViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(FacesGroupViewModel instance) {
    // Each injectMembers call resolves both providers again, router before logs manager.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
