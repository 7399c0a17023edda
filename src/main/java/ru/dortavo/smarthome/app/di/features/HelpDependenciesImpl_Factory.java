/*
 * Builds HelpDependenciesImpl objects from nine injected providers. The constructor and create()
 * only store the providers. Each get() resolves seven of them to concrete values and passes
 * SolutionsApi and AuthApi on as Provider objects, so those two are created only when
 * HelpDependenciesImpl asks for them. newInstance() is the common construction step, and callers
 * that already hold the values can use it directly.
 */
package ru.dortavo.smarthome.app.di.features;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.config.app.AppConfig;
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.auth.AuthApi;
import ru.dortavo.smarthome.features.solutions.SolutionsApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HelpDependenciesImpl_Factory implements Factory<HelpDependenciesImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<Router> routerProvider;

  private final Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<FeatureToggle> featureToggleProvider;

  // Kept as a provider and never resolved here; get() forwards it as it is, together with
  // authApiProvider.
  private final Provider<SolutionsApi> solutionsApiProvider;

  private final Provider<AuthApi> authApiProvider;

  // Stores the providers without calling any of them, so building this factory triggers no
  // dependency creation.
  public HelpDependenciesImpl_Factory(Provider<Context> contextProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<LogsManager> logsManagerProvider, Provider<AppConfig> appConfigProvider,
      Provider<FeatureToggle> featureToggleProvider, Provider<SolutionsApi> solutionsApiProvider,
      Provider<AuthApi> authApiProvider) {
    this.contextProvider = contextProvider;
    this.resourcesProvider = resourcesProvider;
    this.routerProvider = routerProvider;
    this.analyticsEventTrackerProvider = analyticsEventTrackerProvider;
    this.logsManagerProvider = logsManagerProvider;
    this.appConfigProvider = appConfigProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.solutionsApiProvider = solutionsApiProvider;
    this.authApiProvider = authApiProvider;
  }

  // Creates a new HelpDependenciesImpl on every call; nothing is reused between calls.
  @Override
  public HelpDependenciesImpl get() {
    // Java evaluates arguments left to right, so context, resources, router, analytics tracker,
    // logs manager, app config and feature toggle are fetched in that order; if one of these get()
    // calls throws, the later ones are not made and no object is built.
    return newInstance(contextProvider.get(), resourcesProvider.get(), routerProvider.get(), analyticsEventTrackerProvider.get(), logsManagerProvider.get(), appConfigProvider.get(), featureToggleProvider.get(), solutionsApiProvider, authApiProvider);
  }

  public static HelpDependenciesImpl_Factory create(Provider<Context> contextProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<Router> routerProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<LogsManager> logsManagerProvider, Provider<AppConfig> appConfigProvider,
      Provider<FeatureToggle> featureToggleProvider, Provider<SolutionsApi> solutionsApiProvider,
      Provider<AuthApi> authApiProvider) {
    // Static entry point equivalent to the constructor, taking the providers in the same order.
    return new HelpDependenciesImpl_Factory(contextProvider, resourcesProvider, routerProvider, analyticsEventTrackerProvider, logsManagerProvider, appConfigProvider, featureToggleProvider, solutionsApiProvider, authApiProvider);
  }

  // Takes the last two arguments still wrapped, so a caller can supply lazy sources for
  // SolutionsApi and AuthApi.
  public static HelpDependenciesImpl newInstance(Context context, ResourcesProvider resourcesProvider,
      Router router, AnalyticsEventTracker analyticsEventTracker, LogsManager logsManager,
      AppConfig appConfig, FeatureToggle featureToggle, Provider<SolutionsApi> solutionsApiProvider,
      Provider<AuthApi> authApiProvider) {
    return new HelpDependenciesImpl(context, resourcesProvider, router, analyticsEventTracker, logsManager, appConfig, featureToggle, solutionsApiProvider, authApiProvider);
  }
}
