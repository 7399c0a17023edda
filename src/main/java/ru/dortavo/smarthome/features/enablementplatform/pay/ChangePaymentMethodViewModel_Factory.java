/*
 * Builds ChangePaymentMethodViewModel objects for Dagger in two steps. First newInstance runs the
 * constructor with a ResourcesProvider, an IdTokenValidator and the profile feature's
 * ExternalScreens. Then BaseViewModel_MembersInjector sets a Router and a LogsManager on the
 * finished object. All five dependencies come from providers stored at creation and resolved on
 * each get call, so every call yields a separate view model.
 */
package ru.dortavo.smarthome.features.enablementplatform.pay;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.idtokensdk.domain.IdTokenValidator;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.profile.ProfileDependencies;

public final class ChangePaymentMethodViewModel_Factory implements Factory<ChangePaymentMethodViewModel> {
  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<IdTokenValidator> idTokenValidatorProvider;

  private final Provider<ProfileDependencies.ExternalScreens> externalScreensProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public ChangePaymentMethodViewModel_Factory(Provider<ResourcesProvider> resourcesProvider,
      Provider<IdTokenValidator> idTokenValidatorProvider,
      Provider<ProfileDependencies.ExternalScreens> externalScreensProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.idTokenValidatorProvider = idTokenValidatorProvider;
    this.externalScreensProvider = externalScreensProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public ChangePaymentMethodViewModel get() {
    // The constructor gets only three of the five dependencies; the router and logs manager are
    // not among its parameters.
    ChangePaymentMethodViewModel instance = newInstance(resourcesProvider.get(), idTokenValidatorProvider.get(), externalScreensProvider.get());
    // Field injection happens after the constructor returns, so code inside the constructor cannot
    // see the router or logs manager set here.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    // The instance is returned only after both members are set, so callers of get receive a view
    // model with router and logs manager already injected.
    return instance;
  }

  public static ChangePaymentMethodViewModel_Factory create(
      Provider<ResourcesProvider> resourcesProvider,
      Provider<IdTokenValidator> idTokenValidatorProvider,
      Provider<ProfileDependencies.ExternalScreens> externalScreensProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new ChangePaymentMethodViewModel_Factory(resourcesProvider, idTokenValidatorProvider, externalScreensProvider, routerProvider, logsManagerProvider);
  }

  public static ChangePaymentMethodViewModel newInstance(ResourcesProvider resourcesProvider,
      IdTokenValidator idTokenValidator, ProfileDependencies.ExternalScreens externalScreens) {
    return new ChangePaymentMethodViewModel(resourcesProvider, idTokenValidator, externalScreens);
  }
}
