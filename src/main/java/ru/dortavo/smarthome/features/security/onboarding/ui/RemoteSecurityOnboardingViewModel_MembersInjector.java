/*
 * Injects the router and logs manager into a RemoteSecurityOnboardingViewModel that already
 * exists, handing each assignment to BaseViewModel_MembersInjector. These are the same two steps
 * the view model's factory performs after construction, here applied to instances that the factory
 * did not build.
 */
package ru.dortavo.smarthome.features.security.onboarding.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class RemoteSecurityOnboardingViewModel_MembersInjector implements MembersInjector<RemoteSecurityOnboardingViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public RemoteSecurityOnboardingViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<RemoteSecurityOnboardingViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new RemoteSecurityOnboardingViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(RemoteSecurityOnboardingViewModel instance) {
    // Each call asks both providers again, so injecting the same instance twice overwrites both
    // fields with whatever the providers return at that moment.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
