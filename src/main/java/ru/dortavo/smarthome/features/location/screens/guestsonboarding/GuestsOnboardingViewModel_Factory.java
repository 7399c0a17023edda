/*
 * Builds GuestsOnboardingViewModel instances for Dagger: the onboarding repository goes through
 * the constructor, then the router and logs manager are set on the new object through
 * BaseViewModel_MembersInjector. Each get() call makes a fresh view model and asks all three
 * providers again.
 */
package ru.dortavo.smarthome.features.location.screens.guestsonboarding;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.domain.repository.OnboardingRepository;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class GuestsOnboardingViewModel_Factory implements Factory<GuestsOnboardingViewModel> {
  private final Provider<OnboardingRepository> onboardingRepositoryProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public GuestsOnboardingViewModel_Factory(
      Provider<OnboardingRepository> onboardingRepositoryProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.onboardingRepositoryProvider = onboardingRepositoryProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public GuestsOnboardingViewModel get() {
    // The constructor runs first and the router and logs manager are set only afterwards, so the
    // constructor body cannot rely on them.
    GuestsOnboardingViewModel instance = newInstance(onboardingRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static GuestsOnboardingViewModel_Factory create(
      Provider<OnboardingRepository> onboardingRepositoryProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new GuestsOnboardingViewModel_Factory(onboardingRepositoryProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Only runs the constructor; a view model made here has no router or logs manager until
   * GuestsOnboardingViewModel_MembersInjector or equivalent code sets them.
   */
  public static GuestsOnboardingViewModel newInstance(OnboardingRepository onboardingRepository) {
    return new GuestsOnboardingViewModel(onboardingRepository);
  }
}
