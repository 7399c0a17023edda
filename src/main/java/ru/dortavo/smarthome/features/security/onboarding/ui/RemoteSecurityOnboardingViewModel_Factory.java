/*
 * Builds RemoteSecurityOnboardingViewModel instances for Dagger. get() calls the no-argument
 * constructor through newInstance, then sets the router and the logs manager on the new object
 * through BaseViewModel_MembersInjector. Both values are pulled from their providers on every get
 * call, so whether instances share them depends on how those providers are scoped.
 */
package ru.dortavo.smarthome.features.security.onboarding.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class RemoteSecurityOnboardingViewModel_Factory implements Factory<RemoteSecurityOnboardingViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public RemoteSecurityOnboardingViewModel_Factory(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public RemoteSecurityOnboardingViewModel get() {
    // Injection runs only after construction, so the view model's constructor runs before the
    // router and logs manager are set and cannot rely on either.
    RemoteSecurityOnboardingViewModel instance = newInstance();
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static RemoteSecurityOnboardingViewModel_Factory create(
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new RemoteSecurityOnboardingViewModel_Factory(routerProvider, logsManagerProvider);
  }

  public static RemoteSecurityOnboardingViewModel newInstance() {
    return new RemoteSecurityOnboardingViewModel();
  }
}
