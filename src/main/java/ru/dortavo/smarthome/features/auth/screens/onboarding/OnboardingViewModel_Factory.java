/*
 * Creates an OnboardingViewModel from an auth repository, an onboarding-items use case and an
 * analytics tracker, then gives the new object a router and logs manager through the
 * base-view-model injector. The static newInstance does only the constructor step, and create just
 * stores the five providers for later use by get.
 */
package ru.dortavo.smarthome.features.auth.screens.onboarding;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.features.auth.domain.AuthRepository;
import ru.dortavo.smarthome.features.auth.domain.OnboardingItemsUseCase;

public final class OnboardingViewModel_Factory implements Factory<OnboardingViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<OnboardingItemsUseCase> onboardingItemsUseCaseProvider;

  private final Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public OnboardingViewModel_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<OnboardingItemsUseCase> onboardingItemsUseCaseProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.onboardingItemsUseCaseProvider = onboardingItemsUseCaseProvider;
    this.analyticsEventTrackerProvider = analyticsEventTrackerProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public OnboardingViewModel get() {
    // Providers are read in constructor-parameter order. The router and logs manager are handed
    // over only after the constructor has returned, so the constructor cannot get them from this
    // factory.
    OnboardingViewModel instance = newInstance(authRepositoryProvider.get(), onboardingItemsUseCaseProvider.get(), analyticsEventTrackerProvider.get());
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    // The logs manager is set last. After the instance is returned, this factory keeps no
    // reference to it.
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static OnboardingViewModel_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<OnboardingItemsUseCase> onboardingItemsUseCaseProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new OnboardingViewModel_Factory(authRepositoryProvider, onboardingItemsUseCaseProvider, analyticsEventTrackerProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Leaves the router and logs manager unset by this class. Callers that build through here need
   * OnboardingViewModel_MembersInjector, or the two base injector calls, before relying on those
   * members.
   */
  public static OnboardingViewModel newInstance(AuthRepository authRepository,
      OnboardingItemsUseCase onboardingItemsUseCase,
      AnalyticsEventTracker analyticsEventTracker) {
    return new OnboardingViewModel(authRepository, onboardingItemsUseCase, analyticsEventTracker);
  }
}
