/*
 * Sets the router and LogsManager on a SecurityOnboardingViewModel created elsewhere, through the
 * base view model's injector. It mirrors the two injection calls the factory's get() makes after
 * construction, so an instance built with newInstance can be completed here.
 */
package ru.dortavo.smarthome.features.security.onboarding.addDevice.video;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class SecurityOnboardingViewModel_MembersInjector implements MembersInjector<SecurityOnboardingViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public SecurityOnboardingViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<SecurityOnboardingViewModel> create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new SecurityOnboardingViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(SecurityOnboardingViewModel instance) {
    // Each call asks both providers for a value, and nothing is cached in this injector. The
    // router is set before the LogsManager.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
