/*
 * Fills in the router and LogsManager on a SecurityAddDeviceOnboardingLandingViewModel that
 * already exists, using the base view model's injector for both. It writes the same two members,
 * in the same order, that the factory's get() sets after construction.
 */
package ru.dortavo.smarthome.features.security.onboarding.addDevice.landing;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class SecurityAddDeviceOnboardingLandingViewModel_MembersInjector implements MembersInjector<SecurityAddDeviceOnboardingLandingViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public SecurityAddDeviceOnboardingLandingViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<SecurityAddDeviceOnboardingLandingViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new SecurityAddDeviceOnboardingLandingViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(SecurityAddDeviceOnboardingLandingViewModel instance) {
    // The router is set before the LogsManager, the same order the factory uses. Each call reads
    // both providers afresh.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
