/*
 * Sets the router and logs manager on an AddFaceToGroupViewModel that already exists, delegating
 * both assignments to BaseViewModel_MembersInjector. It repeats the member-injection half of
 * AddFaceToGroupViewModel_Factory.get(), so the two must be changed together if the base view
 * model gains injected members.
 */
package ru.dortavo.smarthome.features.camera.face.screens.addtogroup;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class AddFaceToGroupViewModel_MembersInjector implements MembersInjector<AddFaceToGroupViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public AddFaceToGroupViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<AddFaceToGroupViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new AddFaceToGroupViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(AddFaceToGroupViewModel instance) {
    // The router is injected before the logs manager, and both providers are read anew on each
    // call.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
