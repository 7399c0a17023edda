/*
 * Sets the router and logs manager on an already constructed FacesOnboardingViewModel by
 * delegating to BaseViewModel_MembersInjector, for instances whose constructor arguments were
 * supplied elsewhere.
 */
package ru.dortavo.smarthome.features.camera.face.screens.onboarding;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class FacesOnboardingViewModel_MembersInjector implements MembersInjector<FacesOnboardingViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public FacesOnboardingViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<FacesOnboardingViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new FacesOnboardingViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(FacesOnboardingViewModel instance) {
    // Both providers are asked anew on each call, router first and then the logs manager, the same
    // order the factory uses. Constructor-supplied dependencies such as the faces repository are
    // left alone.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
