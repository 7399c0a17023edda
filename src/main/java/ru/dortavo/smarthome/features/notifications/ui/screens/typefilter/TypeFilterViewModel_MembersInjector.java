/*
 * Sets the router and logs manager on an already constructed TypeFilterViewModel by delegating
 * both to BaseViewModel_MembersInjector. This lets an instance created without
 * TypeFilterViewModel_Factory receive the same two members that factory injects.
 */
package ru.dortavo.smarthome.features.notifications.ui.screens.typefilter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class TypeFilterViewModel_MembersInjector implements MembersInjector<TypeFilterViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public TypeFilterViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<TypeFilterViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new TypeFilterViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(TypeFilterViewModel instance) {
    // Each call fetches fresh values from both providers, router first and then logs manager,
    // which is the same order TypeFilterViewModel_Factory.get uses.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
