/*
 * Builds UpdateAppDependenciesImpl for a dependency graph from nine providers. Six of them
 * (context, router, logs manager, resources, config REST client, app config) are resolved into
 * values each time get() runs, while the auth, solutions and home feature APIs are handed on as
 * providers themselves. create and the constructor only store the providers; every get() makes a
 * new UpdateAppDependenciesImpl.
 */
package ru.dortavo.smarthome.app.di.features;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.data.remote.rest.AppConfigRest;
import ru.dortavo.smarthome.core.infra.config.app.AppConfig;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.auth.AuthApi;
import ru.dortavo.smarthome.features.home.HomeApi;
import ru.dortavo.smarthome.features.solutions.SolutionsApi;

public final class UpdateAppDependenciesImpl_Factory implements Factory<UpdateAppDependenciesImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<AppConfigRest> appConfigRestProvider;

  private final Provider<AppConfig> appConfigProvider;

  /**
   * The three feature API providers are never called by this factory; the instance receives them
   * unresolved.
   */
  private final Provider<AuthApi> authApiProvider;

  private final Provider<SolutionsApi> solutionsApiProvider;

  private final Provider<HomeApi> homeApiProvider;

  public UpdateAppDependenciesImpl_Factory(Provider<Context> contextProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider, Provider<ResourcesProvider> resourcesProvider,
      Provider<AppConfigRest> appConfigRestProvider, Provider<AppConfig> appConfigProvider,
      Provider<AuthApi> authApiProvider, Provider<SolutionsApi> solutionsApiProvider,
      Provider<HomeApi> homeApiProvider) {
    this.contextProvider = contextProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
    this.resourcesProvider = resourcesProvider;
    this.appConfigRestProvider = appConfigRestProvider;
    this.appConfigProvider = appConfigProvider;
    this.authApiProvider = authApiProvider;
    this.solutionsApiProvider = solutionsApiProvider;
    this.homeApiProvider = homeApiProvider;
  }

  @Override
  public UpdateAppDependenciesImpl get() {
    // Resolving the first six here means any failure building them surfaces when this get() runs,
    // whereas nothing here asks the auth, solutions or home providers for a value, so their
    // creation is not triggered by this call.
    return newInstance(contextProvider.get(), routerProvider.get(), logsManagerProvider.get(), resourcesProvider.get(),
        appConfigRestProvider.get(), appConfigProvider.get(), authApiProvider, solutionsApiProvider, homeApiProvider);
  }

  public static UpdateAppDependenciesImpl_Factory create(Provider<Context> contextProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<AppConfigRest> appConfigRestProvider,
      Provider<AppConfig> appConfigProvider, Provider<AuthApi> authApiProvider,
      Provider<SolutionsApi> solutionsApiProvider, Provider<HomeApi> homeApiProvider) {
    return new UpdateAppDependenciesImpl_Factory(contextProvider, routerProvider, logsManagerProvider, resourcesProvider,
        appConfigRestProvider, appConfigProvider, authApiProvider, solutionsApiProvider, homeApiProvider);
  }

  /**
   * Lets a caller that already holds the six resolved values build the instance directly; there is
   * no null check, so null arguments pass straight to the constructor.
   */
  public static UpdateAppDependenciesImpl newInstance(Context context, Router router, LogsManager logsManager,
      ResourcesProvider resourcesProvider, AppConfigRest appConfigRest, AppConfig appConfig,
      Provider<AuthApi> authApi, Provider<SolutionsApi> solutionsApi, Provider<HomeApi> homeApi) {
    return new UpdateAppDependenciesImpl(context, router, logsManager, resourcesProvider, appConfigRest, appConfig,
        authApi, solutionsApi, homeApi);
  }
}
