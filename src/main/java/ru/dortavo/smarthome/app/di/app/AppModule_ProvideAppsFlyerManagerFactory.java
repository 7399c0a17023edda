/*
 * On each get, an AppsFlyerLib, an InitInfoHelper and an AppConfig are taken from their providers
 * and passed to AppModule.provideAppsFlyerManager, which builds the manager. Any of the three
 * providers may in turn build its own dependencies, so one get can trigger several constructions.
 */
package ru.dortavo.smarthome.app.di.app;

import com.appsflyer.AppsFlyerLib;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.dortavo.smarthome.app.initialize.AppsFlyerManager;
import ru.dortavo.smarthome.core.infra.config.app.AppConfig;
import ru.dortavo.smarthome.core.infra.info.InitInfoHelper;

/**
 * Supplies AppsFlyerManager through AppModule.provideAppsFlyerManager; scoping is left to the component.
 */
public final class AppModule_ProvideAppsFlyerManagerFactory implements Factory<AppsFlyerManager> {
  private final AppModule module;

  private final Provider<AppsFlyerLib> appsFlyerProvider;

  private final Provider<InitInfoHelper> helperProvider;

  private final Provider<AppConfig> appConfigProvider;

  public AppModule_ProvideAppsFlyerManagerFactory(AppModule module, Provider<AppsFlyerLib> appsFlyerProvider, Provider<InitInfoHelper> helperProvider, Provider<AppConfig> appConfigProvider) {
    this.module = module;
    this.appsFlyerProvider = appsFlyerProvider;
    this.helperProvider = helperProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public AppsFlyerManager get() {
    // Java evaluates these arguments left to right: AppsFlyerLib first, then InitInfoHelper, then
    // AppConfig. If one provider throws, the later ones are not asked and no manager is built.
    return provideAppsFlyerManager(module, appsFlyerProvider.get(), helperProvider.get(), appConfigProvider.get());
  }

  public static AppModule_ProvideAppsFlyerManagerFactory create(AppModule module, Provider<AppsFlyerLib> appsFlyerProvider, Provider<InitInfoHelper> helperProvider, Provider<AppConfig> appConfigProvider) {
    return new AppModule_ProvideAppsFlyerManagerFactory(module, appsFlyerProvider, helperProvider, appConfigProvider);
  }

  public static AppsFlyerManager provideAppsFlyerManager(AppModule instance, AppsFlyerLib appsFlyer, InitInfoHelper helper, AppConfig appConfig) {
    // Usable directly with ready dependencies; a null result from the module throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAppsFlyerManager(appsFlyer, helper, appConfig));
  }
}
