/*
 * Builds AuthDependenciesImpl objects for a Dagger graph from twenty-six javax.inject Providers,
 * one for each constructor argument. The constructor or the static create method stores the
 * providers. get then asks twenty of them for a value at that moment and hands the other six, the
 * feature API providers, over unresolved, so those APIs are obtained only when the built object
 * itself calls get on them. newInstance is the one place that calls the AuthDependenciesImpl
 * constructor, and get goes through it too. The factory keeps no state beyond its final provider
 * fields and caches nothing.
 */
package ru.dortavo.smarthome.app.di.features;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.telvolin.sso.account.IdentityTokenRepository;
import ru.dortavo.smarthome.app.ApisCleaner;
import ru.dortavo.smarthome.core.database.DatabaseCleaner;
import ru.dortavo.smarthome.core.domain.repository.OnboardingRepository;
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.config.app.AppConfig;
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.network.NetworkStatusProvider;
import ru.dortavo.smarthome.core.network.error.RestExceptionHandler;
import ru.dortavo.smarthome.core.network.interceptor.ChangeBaseUrlInterceptor;
import ru.dortavo.smarthome.core.preferences.cleaner.PrefCleaner;
import ru.dortavo.smarthome.core.preferences.core.CorePreferencesStore;
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.core.ui.theme.ThemeHolder;
import ru.dortavo.smarthome.core.ui.webview.WebCacheCleaner;
import ru.dortavo.smarthome.features.developeroptions.DeveloperOptionsApi;
import ru.dortavo.smarthome.features.devices.DevicesApi;
import ru.dortavo.smarthome.features.location.LocationApi;
import ru.dortavo.smarthome.features.polls.PollsApi;
import ru.dortavo.smarthome.features.push.PushApi;
import ru.dortavo.smarthome.features.solutions.SolutionsApi;

/**
 * A Dagger Factory whose get method yields a fresh AuthDependenciesImpl on every call, because
 * newInstance always uses new. Whether the injected collaborators are shared between those
 * instances depends only on how each Provider was bound.
 */
public final class AuthDependenciesImpl_Factory implements Factory<AuthDependenciesImpl> {
  /**
   * Supplies the CoroutineScope passed first to AuthDependenciesImpl; it is resolved anew on each
   * call to get.
   */
  private final Provider<CoroutineScope> appScopeProvider;

  private final Provider<ChangeBaseUrlInterceptor> changeBaseUrlInteractorProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RestExceptionHandler> exceptionHandlerProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<Router> routerProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<FeatureToggle> featureToggleProvider;

  private final Provider<ThemeHolder> themeHolderProvider;

  /**
   * The first of six providers that get passes through without calling get, along with the
   * solutions, location, push, polls and devices ones. The built object receives the Provider
   * itself, so it can delay or repeat the lookup.
   */
  private final Provider<DeveloperOptionsApi> developerOptionsApiProvider;

  private final Provider<SolutionsApi> solutionsApiProvider;

  private final Provider<DatabaseCleaner> databaseCleanerProvider;

  private final Provider<PrefCleaner> prefCleanerProvider;

  private final Provider<ApisCleaner> apisCleanerProvider;

  /**
   * Passed on unresolved like the developer options provider, so no LocationApi is produced while
   * the AuthDependenciesImpl is being built.
   */
  private final Provider<LocationApi> locationsApiProvider;

  private final Provider<PushApi> pushApiProvider;

  private final Provider<WebCacheCleaner> webCacheCleanerProvider;

  private final Provider<IdentityTokenRepository> identityTokenRepositoryProvider;

  private final Provider<PollsApi> pollsApiProvider;

  private final Provider<DevicesApi> devicesApiProvider;

  private final Provider<OnboardingRepository> onboardingRepositoryProvider;

  private final Provider<LogsManager> logsManagerProvider;

  /**
   * Holds a Provider of NetworkStatusProvider. get calls get on it once, so the built object
   * receives the NetworkStatusProvider instance rather than this Provider.
   */
  private final Provider<NetworkStatusProvider> networkStatusProvider;

  private final Provider<CorePreferencesStore> corePreferencesStoreProvider;

  private final Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;

  /**
   * The last provider; it fills the twenty-sixth argument slot in get, create and newInstance
   * alike.
   */
  private final Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider;

  /**
   * Stores each provider without calling it, so building the factory creates none of the
   * dependencies; they are resolved only when get runs.
   */
  public AuthDependenciesImpl_Factory(Provider<CoroutineScope> appScopeProvider,
      Provider<ChangeBaseUrlInterceptor> changeBaseUrlInteractorProvider,
      Provider<Context> contextProvider, Provider<RestExceptionHandler> exceptionHandlerProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<AppConfig> appConfigProvider, Provider<FeatureToggle> featureToggleProvider,
      Provider<ThemeHolder> themeHolderProvider,
      Provider<DeveloperOptionsApi> developerOptionsApiProvider,
      Provider<SolutionsApi> solutionsApiProvider, Provider<DatabaseCleaner> databaseCleanerProvider,
      Provider<PrefCleaner> prefCleanerProvider, Provider<ApisCleaner> apisCleanerProvider,
      Provider<LocationApi> locationsApiProvider, Provider<PushApi> pushApiProvider,
      Provider<WebCacheCleaner> webCacheCleanerProvider,
      Provider<IdentityTokenRepository> identityTokenRepositoryProvider,
      Provider<PollsApi> pollsApiProvider, Provider<DevicesApi> devicesApiProvider,
      Provider<OnboardingRepository> onboardingRepositoryProvider,
      Provider<LogsManager> logsManagerProvider,
      Provider<NetworkStatusProvider> networkStatusProvider,
      Provider<CorePreferencesStore> corePreferencesStoreProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider) {
    // No provider is invoked in these assignments, so any failure inside a provider shows up only
    // when get runs, not when the factory is made.
    this.appScopeProvider = appScopeProvider;
    this.changeBaseUrlInteractorProvider = changeBaseUrlInteractorProvider;
    this.contextProvider = contextProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
    this.resourcesProvider = resourcesProvider;
    this.routerProvider = routerProvider;
    this.appConfigProvider = appConfigProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.themeHolderProvider = themeHolderProvider;
    this.developerOptionsApiProvider = developerOptionsApiProvider;
    this.solutionsApiProvider = solutionsApiProvider;
    this.databaseCleanerProvider = databaseCleanerProvider;
    this.prefCleanerProvider = prefCleanerProvider;
    this.apisCleanerProvider = apisCleanerProvider;
    this.locationsApiProvider = locationsApiProvider;
    this.pushApiProvider = pushApiProvider;
    this.webCacheCleanerProvider = webCacheCleanerProvider;
    this.identityTokenRepositoryProvider = identityTokenRepositoryProvider;
    this.pollsApiProvider = pollsApiProvider;
    this.devicesApiProvider = devicesApiProvider;
    this.onboardingRepositoryProvider = onboardingRepositoryProvider;
    this.logsManagerProvider = logsManagerProvider;
    this.networkStatusProvider = networkStatusProvider;
    this.corePreferencesStoreProvider = corePreferencesStoreProvider;
    this.analyticsEventTrackerProvider = analyticsEventTrackerProvider;
    this.featuresPreferencesStoreProvider = featuresPreferencesStoreProvider;
  }

  /**
   * Resolves twenty providers in argument order, left to right as Java evaluates method arguments.
   * It then passes them, with the six unresolved feature providers, to newInstance. An exception
   * from any provider's get stops construction before an AuthDependenciesImpl exists.
   */
  @Override
  public AuthDependenciesImpl get() {
    // Example: developerOptionsApiProvider is the tenth argument and is passed as it is, while
    // themeHolderProvider just before it becomes themeHolderProvider.get(). This mix matches the
    // parameter types of newInstance, which takes a Provider in exactly those six positions and a
    // plain value everywhere else.
    return newInstance(appScopeProvider.get(), changeBaseUrlInteractorProvider.get(), contextProvider.get(), exceptionHandlerProvider.get(), resourcesProvider.get(), routerProvider.get(), appConfigProvider.get(), featureToggleProvider.get(), themeHolderProvider.get(), developerOptionsApiProvider, solutionsApiProvider, databaseCleanerProvider.get(), prefCleanerProvider.get(), apisCleanerProvider.get(), locationsApiProvider, pushApiProvider, webCacheCleanerProvider.get(), identityTokenRepositoryProvider.get(), pollsApiProvider, devicesApiProvider, onboardingRepositoryProvider.get(), logsManagerProvider.get(), networkStatusProvider.get(), corePreferencesStoreProvider.get(), analyticsEventTrackerProvider.get(), featuresPreferencesStoreProvider.get());
  }

  /**
   * A static entry point with the same effect as the constructor; it forwards the same twenty-six
   * providers in the same order and resolves none of them.
   */
  public static AuthDependenciesImpl_Factory create(Provider<CoroutineScope> appScopeProvider,
      Provider<ChangeBaseUrlInterceptor> changeBaseUrlInteractorProvider,
      Provider<Context> contextProvider, Provider<RestExceptionHandler> exceptionHandlerProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<AppConfig> appConfigProvider, Provider<FeatureToggle> featureToggleProvider,
      Provider<ThemeHolder> themeHolderProvider,
      Provider<DeveloperOptionsApi> developerOptionsApiProvider,
      Provider<SolutionsApi> solutionsApiProvider, Provider<DatabaseCleaner> databaseCleanerProvider,
      Provider<PrefCleaner> prefCleanerProvider, Provider<ApisCleaner> apisCleanerProvider,
      Provider<LocationApi> locationsApiProvider, Provider<PushApi> pushApiProvider,
      Provider<WebCacheCleaner> webCacheCleanerProvider,
      Provider<IdentityTokenRepository> identityTokenRepositoryProvider,
      Provider<PollsApi> pollsApiProvider, Provider<DevicesApi> devicesApiProvider,
      Provider<OnboardingRepository> onboardingRepositoryProvider,
      Provider<LogsManager> logsManagerProvider,
      Provider<NetworkStatusProvider> networkStatusProvider,
      Provider<CorePreferencesStore> corePreferencesStoreProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider) {
    // Each call returns a new factory, so two factories made from the same providers are
    // independent objects that share only those providers.
    return new AuthDependenciesImpl_Factory(appScopeProvider, changeBaseUrlInteractorProvider, contextProvider, exceptionHandlerProvider, resourcesProvider, routerProvider, appConfigProvider, featureToggleProvider, themeHolderProvider, developerOptionsApiProvider, solutionsApiProvider, databaseCleanerProvider, prefCleanerProvider, apisCleanerProvider, locationsApiProvider, pushApiProvider, webCacheCleanerProvider, identityTokenRepositoryProvider, pollsApiProvider, devicesApiProvider, onboardingRepositoryProvider, logsManagerProvider, networkStatusProvider, corePreferencesStoreProvider, analyticsEventTrackerProvider, featuresPreferencesStoreProvider);
  }

  /**
   * Builds the object from values already resolved, so code that holds the collaborators can make
   * an AuthDependenciesImpl directly. The six feature APIs must still be given as Providers.
   */
  public static AuthDependenciesImpl newInstance(CoroutineScope appScope,
      ChangeBaseUrlInterceptor changeBaseUrlInteractor, Context context,
      RestExceptionHandler exceptionHandler, ResourcesProvider resourcesProvider, Router router,
      AppConfig appConfig, FeatureToggle featureToggle, ThemeHolder themeHolder,
      Provider<DeveloperOptionsApi> developerOptionsApiProvider,
      Provider<SolutionsApi> solutionsApiProvider, DatabaseCleaner databaseCleaner,
      PrefCleaner prefCleaner, ApisCleaner apisCleaner,
      Provider<LocationApi> locationsApiProvider, Provider<PushApi> pushApiProvider,
      WebCacheCleaner webCacheCleaner, IdentityTokenRepository identityTokenRepository,
      Provider<PollsApi> pollsApiProvider, Provider<DevicesApi> devicesApiProvider,
      OnboardingRepository onboardingRepository, LogsManager logsManager,
      NetworkStatusProvider networkStatusProvider, CorePreferencesStore corePreferencesStore,
      AnalyticsEventTracker analyticsEventTracker,
      FeaturesPreferencesStore featuresPreferencesStore) {
    // Forwards every argument by position. Because the constructor is called directly, any change
    // to AuthDependenciesImpl's parameter list must be matched here, in get, in create, in the
    // constructor above and in the field set.
    return new AuthDependenciesImpl(appScope, changeBaseUrlInteractor, context, exceptionHandler, resourcesProvider, router, appConfig, featureToggle, themeHolder, developerOptionsApiProvider, solutionsApiProvider, databaseCleaner, prefCleaner, apisCleaner, locationsApiProvider, pushApiProvider, webCacheCleaner, identityTokenRepository, pollsApiProvider, devicesApiProvider, onboardingRepository, logsManager, networkStatusProvider, corePreferencesStore, analyticsEventTracker, featuresPreferencesStore);
  }
}
