/*
 * Supplies a SosServiceAddressHolder by passing seven dependencies to
 * SosModule.provideSosServiceAddressHolder. The constructor and create only store the module and
 * the seven providers, and nothing is resolved until get. get pulls one value from each provider
 * and sends them through the static provideSosServiceAddressHolder. That static method calls the
 * module and rejects a null result, so both entry points end in the same null check.
 */
package ru.dortavo.smarthome.features.sos.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.config.app.AppConfig;
import ru.dortavo.smarthome.core.infra.info.InitInfoHelper;
import ru.dortavo.smarthome.features.auth.AuthenticationRepository;
import ru.dortavo.smarthome.features.auth.domain.GetCurrentAccountMsisdnWithCountryCodeUseCase;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;
import ru.dortavo.smarthome.features.sos.domain.SosSdkSettingsRepository;
import ru.dortavo.smarthome.features.sos.domain.SosServiceAddressHolder;

/**
 * Because dagger.internal.Factory extends javax.inject.Provider, this class can be handed to any
 * consumer that takes a Provider<SosServiceAddressHolder>.
 */
public final class SosModule_ProvideSosServiceAddressHolderFactory implements Factory<SosServiceAddressHolder> {
  /**
   * Holds the module instance whose provideSosServiceAddressHolder is called, since that method is
   * an instance method on SosModule rather than a static one.
   */
  private final SosModule module;

  private final Provider<InitInfoHelper> initInfoHelperProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;

  private final Provider<SosSdkSettingsRepository> sosSdkSettingsRepositoryProvider;

  /**
   * The field name drops the Get prefix of the use case type, but it still feeds the last
   * parameter of the module method.
   */
  private final Provider<GetCurrentAccountMsisdnWithCountryCodeUseCase> currentAccountMsisdnWithCountryCodeUseCaseProvider;

  public SosModule_ProvideSosServiceAddressHolderFactory(SosModule module,
      Provider<InitInfoHelper> initInfoHelperProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider, Provider<AppConfig> appConfigProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<SosSdkSettingsRepository> sosSdkSettingsRepositoryProvider,
      Provider<GetCurrentAccountMsisdnWithCountryCodeUseCase> currentAccountMsisdnWithCountryCodeUseCaseProvider) {
    // These assignments only store the providers and call none of them, so building the factory
    // does not create any of the seven dependencies.
    this.module = module;
    this.initInfoHelperProvider = initInfoHelperProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.appConfigProvider = appConfigProvider;
    this.analyticsEventTrackerProvider = analyticsEventTrackerProvider;
    this.sosSdkSettingsRepositoryProvider = sosSdkSettingsRepositoryProvider;
    this.currentAccountMsisdnWithCountryCodeUseCaseProvider = currentAccountMsisdnWithCountryCodeUseCaseProvider;
  }

  @Override
  public SosServiceAddressHolder get() {
    // Each provider is queried once per call, left to right, in the module's parameter order. This
    // class keeps no instance of its own, so two calls to get ask SosModule twice and may yield
    // two different holders.
    return provideSosServiceAddressHolder(module, initInfoHelperProvider.get(), authenticationRepositoryProvider.get(), locationsRepositoryProvider.get(), appConfigProvider.get(), analyticsEventTrackerProvider.get(), sosSdkSettingsRepositoryProvider.get(), currentAccountMsisdnWithCountryCodeUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same eight arguments in the same order.
   */
  public static SosModule_ProvideSosServiceAddressHolderFactory create(SosModule module,
      Provider<InitInfoHelper> initInfoHelperProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider, Provider<AppConfig> appConfigProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<SosSdkSettingsRepository> sosSdkSettingsRepositoryProvider,
      Provider<GetCurrentAccountMsisdnWithCountryCodeUseCase> currentAccountMsisdnWithCountryCodeUseCaseProvider) {
    return new SosModule_ProvideSosServiceAddressHolderFactory(module, initInfoHelperProvider, authenticationRepositoryProvider, locationsRepositoryProvider, appConfigProvider, analyticsEventTrackerProvider, sosSdkSettingsRepositoryProvider, currentAccountMsisdnWithCountryCodeUseCaseProvider);
  }

  public static SosServiceAddressHolder provideSosServiceAddressHolder(SosModule module,
      InitInfoHelper initInfoHelper, AuthenticationRepository authenticationRepository,
      LocationsRepository locationsRepository, AppConfig appConfig,
      AnalyticsEventTracker analyticsEventTracker,
      SosSdkSettingsRepository sosSdkSettingsRepository,
      GetCurrentAccountMsisdnWithCountryCodeUseCase getCurrentAccountMsisdnWithCountryCodeUseCase) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // holder never reaches a caller of get.
    return Preconditions.checkNotNullFromProvides(module.provideSosServiceAddressHolder(initInfoHelper, authenticationRepository, locationsRepository, appConfig, analyticsEventTracker, sosSdkSettingsRepository, getCurrentAccountMsisdnWithCountryCodeUseCase));
  }
}
