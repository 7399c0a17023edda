/*
 * Sets the router and logs manager on a GuestsOnboardingViewModel that already exists, reusing the
 * static helpers of BaseViewModel_MembersInjector. It never constructs anything, so callers pass
 * an instance made elsewhere, such as one from GuestsOnboardingViewModel_Factory.newInstance.
 */
package ru.dortavo.smarthome.features.location.screens.guestsonboarding;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class GuestsOnboardingViewModel_MembersInjector implements MembersInjector<GuestsOnboardingViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public GuestsOnboardingViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<GuestsOnboardingViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new GuestsOnboardingViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(GuestsOnboardingViewModel instance) {
    // Router is set before the logs manager, and each call asks both providers again.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
