/*
 * Builds SubscriptionCheckoutViewModel instances on demand from seven providers. get() first
 * constructs the view model with the two use cases, the external screens, the app config and the
 * feature toggle. It then sets the router and logs manager through the base view model's field
 * setters, so those two fields are unset while the constructor runs. Each get() reads every
 * provider again and returns a new view model. create wraps providers, and newInstance builds an
 * instance from ready values without the field injection.
 */
package ru.dortavo.smarthome.features.enablementplatform.ui.screen.subscriptioncheckout;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.config.app.AppConfig;
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.features.enablementplatform.EnablementPlatformDependencies;
import ru.dortavo.smarthome.features.enablementplatform.domain.usecases.GetCheckoutParamsUseCase;
import ru.dortavo.smarthome.features.enablementplatform.domain.usecases.GetResultHandlerDataFromJsonUseCase;

/**
 * Passes five values to the constructor; the router and logs manager are set afterwards through
 * the base view model.
 */
public final class SubscriptionCheckoutViewModel_Factory implements Factory<SubscriptionCheckoutViewModel> {
  private final Provider<GetCheckoutParamsUseCase> getCheckoutParamsUseCaseProvider;

  private final Provider<GetResultHandlerDataFromJsonUseCase> getResultHandlerDataFromJsonUseCaseProvider;

  private final Provider<EnablementPlatformDependencies.ExternalScreens> externalScreensProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<FeatureToggle> featureToggleProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  /**
   * Only stores the providers; none is called until get(), so nothing is resolved while the
   * factory is being wired.
   */
  public SubscriptionCheckoutViewModel_Factory(
      Provider<GetCheckoutParamsUseCase> getCheckoutParamsUseCaseProvider,
      Provider<GetResultHandlerDataFromJsonUseCase> getResultHandlerDataFromJsonUseCaseProvider,
      Provider<EnablementPlatformDependencies.ExternalScreens> externalScreensProvider,
      Provider<AppConfig> appConfigProvider, Provider<FeatureToggle> featureToggleProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.getCheckoutParamsUseCaseProvider = getCheckoutParamsUseCaseProvider;
    this.getResultHandlerDataFromJsonUseCaseProvider = getResultHandlerDataFromJsonUseCaseProvider;
    this.externalScreensProvider = externalScreensProvider;
    this.appConfigProvider = appConfigProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public SubscriptionCheckoutViewModel get() {
    // Constructor arguments are resolved in parameter order; if any provider throws here, no field
    // injection happens.
    SubscriptionCheckoutViewModel instance = newInstance(getCheckoutParamsUseCaseProvider.get(), getResultHandlerDataFromJsonUseCaseProvider.get(), externalScreensProvider.get(), appConfigProvider.get(), featureToggleProvider.get());
    // Router and logs manager are set only after construction, so the view model's constructor and
    // init blocks cannot use them.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static SubscriptionCheckoutViewModel_Factory create(
      Provider<GetCheckoutParamsUseCase> getCheckoutParamsUseCaseProvider,
      Provider<GetResultHandlerDataFromJsonUseCase> getResultHandlerDataFromJsonUseCaseProvider,
      Provider<EnablementPlatformDependencies.ExternalScreens> externalScreensProvider,
      Provider<AppConfig> appConfigProvider, Provider<FeatureToggle> featureToggleProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new SubscriptionCheckoutViewModel_Factory(getCheckoutParamsUseCaseProvider, getResultHandlerDataFromJsonUseCaseProvider, externalScreensProvider, appConfigProvider, featureToggleProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Leaves the router and logs manager unset; a caller using this directly must inject them
   * itself, as get() does.
   */
  public static SubscriptionCheckoutViewModel newInstance(
      GetCheckoutParamsUseCase getCheckoutParamsUseCase,
      GetResultHandlerDataFromJsonUseCase getResultHandlerDataFromJsonUseCase,
      EnablementPlatformDependencies.ExternalScreens externalScreens, AppConfig appConfig,
      FeatureToggle featureToggle) {
    return new SubscriptionCheckoutViewModel(getCheckoutParamsUseCase, getResultHandlerDataFromJsonUseCase, externalScreens, appConfig, featureToggle);
  }
}
