/*
 * Sets the checkout fragment's four injected fields from providers held since construction. Each
 * injectMembers call takes one value from every provider, so a provider that makes new objects
 * gives each injected fragment its own. The base fragment's view model factory and logs manager
 * are set before the fragment's own appConfig and featureToggle. The static inject methods each
 * write a single field and can be called alone, which is how the base-class fields are set here
 * through BaseFragment_MembersInjector.
 */
package ru.dortavo.smarthome.features.enablementplatform.ui.screen.subscriptioncheckout;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.config.app.AppConfig;
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseFragment_MembersInjector;
import ru.dortavo.smarthome.core.ui.base.ProviderViewModelFactory;

/**
 * Field injection for SubscriptionCheckoutFragment: the base fragment's members, then the app
 * config and feature toggle.
 */
public final class SubscriptionCheckoutFragment_MembersInjector implements MembersInjector<SubscriptionCheckoutFragment> {
  private final Provider<ProviderViewModelFactory<SubscriptionCheckoutViewModel>> viewModelFactoryProvider;

  private final Provider<LogsManager> logsManagerProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<FeatureToggle> featureToggleProvider;

  public SubscriptionCheckoutFragment_MembersInjector(
      Provider<ProviderViewModelFactory<SubscriptionCheckoutViewModel>> viewModelFactoryProvider,
      Provider<LogsManager> logsManagerProvider, Provider<AppConfig> appConfigProvider,
      Provider<FeatureToggle> featureToggleProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.logsManagerProvider = logsManagerProvider;
    this.appConfigProvider = appConfigProvider;
    this.featureToggleProvider = featureToggleProvider;
  }

  /**
   * Static entry point with the same provider order as the constructor; callers must pass the
   * providers in exactly this order.
   */
  public static MembersInjector<SubscriptionCheckoutFragment> create(
      Provider<ProviderViewModelFactory<SubscriptionCheckoutViewModel>> viewModelFactoryProvider,
      Provider<LogsManager> logsManagerProvider, Provider<AppConfig> appConfigProvider,
      Provider<FeatureToggle> featureToggleProvider) {
    return new SubscriptionCheckoutFragment_MembersInjector(viewModelFactoryProvider, logsManagerProvider, appConfigProvider, featureToggleProvider);
  }

  @Override
  public void injectMembers(SubscriptionCheckoutFragment instance) {
    // get() is called on each provider now, so the fragment holds the resolved values and never
    // the providers.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
    injectFeatureToggle(instance, featureToggleProvider.get());
  }

  /**
   * Assigns the lateinit field directly; reading appConfig in the fragment before this runs throws
   * UninitializedPropertyAccessException.
   */
  public static void injectAppConfig(SubscriptionCheckoutFragment instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectFeatureToggle(SubscriptionCheckoutFragment instance,
      FeatureToggle featureToggle) {
    instance.featureToggle = featureToggle;
  }
}
