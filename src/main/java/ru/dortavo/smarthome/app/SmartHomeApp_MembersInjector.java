/*
 * Fills five fields of a SmartHomeApp from providers. injectMembers asks each provider for a value
 * at call time and hands it to the matching static inject method, which only assigns the field.
 * Nothing is cached here, so whether repeated calls get the same objects depends on the providers.
 * The static inject methods can also be called alone to set one field from a value the caller
 * already holds.
 */
package ru.dortavo.smarthome.app;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.app.initialize.AppsFlyerManager;
import ru.dortavo.smarthome.core.infra.config.app.AppConfig;
import ru.dortavo.smarthome.core.ui.theme.ThemeHolder;
import ru.telvolin.push.sdk.PushSdk;
import ru.telvolin.sso.account.IdentityTokenRepository;

public final class SmartHomeApp_MembersInjector implements MembersInjector<SmartHomeApp> {
  private final Provider<ThemeHolder> themeHolderProvider;

  private final Provider<AppsFlyerManager> appsFlyerManagerProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<IdentityTokenRepository> identityTokenRepositoryProvider;

  private final Provider<PushSdk> pushSdkProvider;

  public SmartHomeApp_MembersInjector(Provider<ThemeHolder> themeHolderProvider,
      Provider<AppsFlyerManager> appsFlyerManagerProvider, Provider<AppConfig> appConfigProvider,
      Provider<IdentityTokenRepository> identityTokenRepositoryProvider, Provider<PushSdk> pushSdkProvider) {
    this.themeHolderProvider = themeHolderProvider;
    this.appsFlyerManagerProvider = appsFlyerManagerProvider;
    this.appConfigProvider = appConfigProvider;
    this.identityTokenRepositoryProvider = identityTokenRepositoryProvider;
    this.pushSdkProvider = pushSdkProvider;
  }

  /**
   * A static entry point equal to calling the constructor with the same five providers.
   */
  public static MembersInjector<SmartHomeApp> create(Provider<ThemeHolder> themeHolderProvider,
      Provider<AppsFlyerManager> appsFlyerManagerProvider, Provider<AppConfig> appConfigProvider,
      Provider<IdentityTokenRepository> identityTokenRepositoryProvider, Provider<PushSdk> pushSdkProvider) {
    return new SmartHomeApp_MembersInjector(themeHolderProvider, appsFlyerManagerProvider, appConfigProvider,
        identityTokenRepositoryProvider, pushSdkProvider);
  }

  /**
   * A provider that throws stops the sequence, so the fields after it stay unset while the ones
   * before it are already assigned.
   */
  @Override
  public void injectMembers(SmartHomeApp instance) {
    // The order of these get calls decides which dependency is obtained first: themeHolder is
    // requested before appsFlyerManager, appConfig, identityTokenRepository and pushSdk.
    injectThemeHolder(instance, themeHolderProvider.get());
    injectAppsFlyerManager(instance, appsFlyerManagerProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
    injectIdentityTokenRepository(instance, identityTokenRepositoryProvider.get());
    injectPushSdk(instance, pushSdkProvider.get());
  }

  /**
   * Assigns the field directly from this package, so SmartHomeApp must keep these fields
   * non-private for the assignments to compile.
   */
  public static void injectThemeHolder(SmartHomeApp instance, ThemeHolder themeHolder) {
    instance.themeHolder = themeHolder;
  }

  public static void injectAppsFlyerManager(SmartHomeApp instance, AppsFlyerManager appsFlyerManager) {
    instance.appsFlyerManager = appsFlyerManager;
  }

  public static void injectAppConfig(SmartHomeApp instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectIdentityTokenRepository(SmartHomeApp instance,
      IdentityTokenRepository identityTokenRepository) {
    instance.identityTokenRepository = identityTokenRepository;
  }

  public static void injectPushSdk(SmartHomeApp instance, PushSdk pushSdk) {
    instance.pushSdk = pushSdk;
  }
}
