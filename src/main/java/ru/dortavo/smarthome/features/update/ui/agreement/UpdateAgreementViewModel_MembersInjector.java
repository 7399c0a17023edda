/*
 * Injects the two members UpdateAgreementViewModel takes from its base view model, a Router and a
 * LogsManager, into an instance that already exists. It delegates to BaseViewModel_MembersInjector
 * and reads each provider again on every injectMembers call, the same two steps
 * UpdateAgreementViewModel_Factory runs after construction.
 */
package ru.dortavo.smarthome.features.update.ui.agreement;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class UpdateAgreementViewModel_MembersInjector implements MembersInjector<UpdateAgreementViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public UpdateAgreementViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<UpdateAgreementViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new UpdateAgreementViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(UpdateAgreementViewModel instance) {
    // Each call fetches new values from the providers, so injecting the same instance twice calls
    // both setters again with whatever the providers return.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
