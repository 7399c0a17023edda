/*
 * Constructs SosServiceInteractor for Dagger from seven dependencies: the init info helper, the
 * authentication and locations repositories, the app config, the analytics tracker, the SOS SDK
 * settings repository and GetCurrentAccountMsisdnWithCountryCodeUseCase. The constructor and the
 * static create only store the seven providers, and nothing is resolved until get(). get() reads
 * each provider once, in constructor-parameter order, and passes the results to newInstance, so
 * every call builds a new interactor. Whether the objects inside it are shared between interactors
 * depends on how each provider is bound. newInstance skips providers for callers that already hold
 * the objects.
 */
package ru.dortavo.smarthome.features.sos.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.config.app.AppConfig;
import ru.dortavo.smarthome.core.infra.info.InitInfoHelper;
import ru.dortavo.smarthome.features.auth.AuthenticationRepository;
import ru.dortavo.smarthome.features.auth.domain.GetCurrentAccountMsisdnWithCountryCodeUseCase;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;

public final class SosServiceInteractor_Factory implements Factory<SosServiceInteractor> {
  private final Provider<InitInfoHelper> initInfoHelperProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;

  private final Provider<SosSdkSettingsRepository> sosSdkSettingsRepositoryProvider;

  /**
   * This is the only dependency that is another use case rather than a repository or
   * infrastructure object. Its provider is stored like the others and is resolved last in get().
   */
  private final Provider<GetCurrentAccountMsisdnWithCountryCodeUseCase> currentAccountMsisdnWithCountryCodeUseCaseProvider;

  public SosServiceInteractor_Factory(Provider<InitInfoHelper> initInfoHelperProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<SosSdkSettingsRepository> sosSdkSettingsRepositoryProvider,
      Provider<GetCurrentAccountMsisdnWithCountryCodeUseCase> currentAccountMsisdnWithCountryCodeUseCaseProvider) {
    this.initInfoHelperProvider = initInfoHelperProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.appConfigProvider = appConfigProvider;
    this.analyticsEventTrackerProvider = analyticsEventTrackerProvider;
    this.sosSdkSettingsRepositoryProvider = sosSdkSettingsRepositoryProvider;
    this.currentAccountMsisdnWithCountryCodeUseCaseProvider = currentAccountMsisdnWithCountryCodeUseCaseProvider;
  }

  @Override
  public SosServiceInteractor get() {
    // All seven parameter types differ, so swapping two arguments here would not compile. That
    // keeps this call aligned with newInstance's parameter list.
    return newInstance(initInfoHelperProvider.get(), authenticationRepositoryProvider.get(), locationsRepositoryProvider.get(), appConfigProvider.get(), analyticsEventTrackerProvider.get(), sosSdkSettingsRepositoryProvider.get(), currentAccountMsisdnWithCountryCodeUseCaseProvider.get());
  }

  public static SosServiceInteractor_Factory create(
      Provider<InitInfoHelper> initInfoHelperProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<SosSdkSettingsRepository> sosSdkSettingsRepositoryProvider,
      Provider<GetCurrentAccountMsisdnWithCountryCodeUseCase> currentAccountMsisdnWithCountryCodeUseCaseProvider) {
    return new SosServiceInteractor_Factory(initInfoHelperProvider, authenticationRepositoryProvider, locationsRepositoryProvider, appConfigProvider, analyticsEventTrackerProvider, sosSdkSettingsRepositoryProvider, currentAccountMsisdnWithCountryCodeUseCaseProvider);
  }

  /**
   * Takes dependencies that are already resolved and calls the interactor constructor directly, so
   * this parameter order must stay aligned with that constructor.
   */
  public static SosServiceInteractor newInstance(InitInfoHelper initInfoHelper,
      AuthenticationRepository authenticationRepository,
      LocationsRepository locationsRepository, AppConfig appConfig,
      AnalyticsEventTracker analyticsEventTracker,
      SosSdkSettingsRepository sosSdkSettingsRepository,
      GetCurrentAccountMsisdnWithCountryCodeUseCase currentAccountMsisdnWithCountryCodeUseCase) {
    return new SosServiceInteractor(initInfoHelper, authenticationRepository, locationsRepository, appConfig, analyticsEventTracker, sosSdkSettingsRepository, currentAccountMsisdnWithCountryCodeUseCase);
  }
}
