/*
 * Builds ProfileRootUiFactory objects from seven providers: router, auth API, analytics tracker,
 * resources, external screens, app config and identity token repository. All seven are passed
 * straight to the constructor. No members are injected after construction, so get() and
 * newInstance produce objects in the same state. create wraps the providers into a factory. Each
 * get() call fetches every dependency anew, so sharing of those dependencies across objects
 * follows the providers' scoping.
 */
package ru.dortavo.smarthome.features.profile.ui.screens.root;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.sso.account.IdentityTokenRepository;
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.config.app.AppConfig;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.auth.AuthApi;
import ru.dortavo.smarthome.features.profile.ProfileDependencies;

public final class ProfileRootUiFactory_Factory implements Factory<ProfileRootUiFactory> {
  private final Provider<Router> routerProvider;

  private final Provider<AuthApi> authApiProvider;

  private final Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<ProfileDependencies.ExternalScreens> externalScreensProvider;

  private final Provider<AppConfig> appConfigProvider;

  /**
   * Comes from a package outside the app's own namespace, yet is passed to the constructor like
   * every other dependency.
   */
  private final Provider<IdentityTokenRepository> identityTokenRepositoryProvider;

  public ProfileRootUiFactory_Factory(Provider<Router> routerProvider,
      Provider<AuthApi> authApiProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<ProfileDependencies.ExternalScreens> externalScreensProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<IdentityTokenRepository> identityTokenRepositoryProvider) {
    this.routerProvider = routerProvider;
    this.authApiProvider = authApiProvider;
    this.analyticsEventTrackerProvider = analyticsEventTrackerProvider;
    this.resourcesProvider = resourcesProvider;
    this.externalScreensProvider = externalScreensProvider;
    this.appConfigProvider = appConfigProvider;
    this.identityTokenRepositoryProvider = identityTokenRepositoryProvider;
  }

  @Override
  public ProfileRootUiFactory get() {
    // The seven dependencies are resolved in the constructor's parameter order on every call, and
    // a new ProfileRootUiFactory is built each time.
    return newInstance(routerProvider.get(), authApiProvider.get(), analyticsEventTrackerProvider.get(), resourcesProvider.get(), externalScreensProvider.get(), appConfigProvider.get(), identityTokenRepositoryProvider.get());
  }

  public static ProfileRootUiFactory_Factory create(Provider<Router> routerProvider,
      Provider<AuthApi> authApiProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<ProfileDependencies.ExternalScreens> externalScreensProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<IdentityTokenRepository> identityTokenRepositoryProvider) {
    return new ProfileRootUiFactory_Factory(routerProvider, authApiProvider, analyticsEventTrackerProvider, resourcesProvider, externalScreensProvider, appConfigProvider, identityTokenRepositoryProvider);
  }

  /**
   * Produces a fully constructed object, because this type has no members set after construction.
   */
  public static ProfileRootUiFactory newInstance(Router router, AuthApi authApi,
      AnalyticsEventTracker analyticsEventTracker, ResourcesProvider resourcesProvider,
      ProfileDependencies.ExternalScreens externalScreens, AppConfig appConfig,
      IdentityTokenRepository identityTokenRepository) {
    return new ProfileRootUiFactory(router, authApi, analyticsEventTracker, resourcesProvider, externalScreens, appConfig, identityTokenRepository);
  }
}
