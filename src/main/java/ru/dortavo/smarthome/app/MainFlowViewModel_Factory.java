/*
 * Builds MainFlowViewModel instances on request. get() resolves five providers, passes the values
 * to the MainFlowViewModel constructor through newInstance, and then sets the router and logs
 * manager through BaseViewModel_MembersInjector. Every provider is stored at construction and read
 * only in get(), so building the factory triggers no lookups. create is a static shortcut to the
 * constructor.
 */
package ru.dortavo.smarthome.app;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.glide.preload.DeviceImagePreloader;
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.features.auth.domain.GetCurrentAccountMsisdnWithCountryCodeUseCase;
import ru.dortavo.smarthome.features.polls.domain.PollsRepository;
import ru.dortavo.smarthome.features.polls.utils.PollsCountDownTimer;

public final class MainFlowViewModel_Factory implements Factory<MainFlowViewModel> {
  private final Provider<DeviceImagePreloader> imagePreloaderProvider;

  private final Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;

  private final Provider<PollsRepository> pollsRepositoryProvider;

  private final Provider<PollsCountDownTimer> countDownTimerProvider;

  private final Provider<GetCurrentAccountMsisdnWithCountryCodeUseCase> getCurrentAccountMsisdnWithCountryCodeUseCaseProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public MainFlowViewModel_Factory(Provider<DeviceImagePreloader> imagePreloaderProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<PollsRepository> pollsRepositoryProvider,
      Provider<PollsCountDownTimer> countDownTimerProvider,
      Provider<GetCurrentAccountMsisdnWithCountryCodeUseCase> getCurrentAccountMsisdnWithCountryCodeUseCaseProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.imagePreloaderProvider = imagePreloaderProvider;
    this.analyticsEventTrackerProvider = analyticsEventTrackerProvider;
    this.pollsRepositoryProvider = pollsRepositoryProvider;
    this.countDownTimerProvider = countDownTimerProvider;
    this.getCurrentAccountMsisdnWithCountryCodeUseCaseProvider = getCurrentAccountMsisdnWithCountryCodeUseCaseProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public MainFlowViewModel get() {
    // The five constructor values are resolved left to right in parameter order, once per call.
    // Each call yields a new MainFlowViewModel.
    MainFlowViewModel instance = newInstance(imagePreloaderProvider.get(), analyticsEventTrackerProvider.get(), pollsRepositoryProvider.get(), countDownTimerProvider.get(), getCurrentAccountMsisdnWithCountryCodeUseCaseProvider.get());
    // The router and logs manager arrive only after construction, so the MainFlowViewModel
    // constructor cannot rely on them. If either provider throws, the new instance is lost along
    // with the exception.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static MainFlowViewModel_Factory create(
      Provider<DeviceImagePreloader> imagePreloaderProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<PollsRepository> pollsRepositoryProvider,
      Provider<PollsCountDownTimer> countDownTimerProvider,
      Provider<GetCurrentAccountMsisdnWithCountryCodeUseCase> getCurrentAccountMsisdnWithCountryCodeUseCaseProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new MainFlowViewModel_Factory(imagePreloaderProvider, analyticsEventTrackerProvider, pollsRepositoryProvider, countDownTimerProvider, getCurrentAccountMsisdnWithCountryCodeUseCaseProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Constructs the view model without the router and logs manager. A caller that uses this
   * directly has to set both afterwards, as get() does.
   */
  public static MainFlowViewModel newInstance(DeviceImagePreloader imagePreloader,
      AnalyticsEventTracker analyticsEventTracker, PollsRepository pollsRepository,
      PollsCountDownTimer countDownTimer,
      GetCurrentAccountMsisdnWithCountryCodeUseCase getCurrentAccountMsisdnWithCountryCodeUseCase) {
    return new MainFlowViewModel(imagePreloader, analyticsEventTracker, pollsRepository, countDownTimer, getCurrentAccountMsisdnWithCountryCodeUseCase);
  }
}
