/*
 * Builds DeveloperOptionsDependenciesImpl objects from 14 javax.inject providers, through Dagger's
 * Factory interface. The constructor and create only store the providers. get() resolves 13 of
 * them in argument order and passes the LocationApi provider through unresolved. newInstance then
 * calls the DeveloperOptionsDependenciesImpl constructor with the arguments in the same positions.
 */
package ru.dortavo.smarthome.app.di.features;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.config.DevelopmentConfigChanger;
import ru.dortavo.smarthome.core.infra.config.app.AppConfig;
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore;
import ru.dortavo.smarthome.core.ui.glide.GlideApi;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.core.ui.theme.ThemeHolder;
import ru.dortavo.smarthome.core.ui.util.RestartAppUseCase;
import ru.dortavo.smarthome.features.auth.AuthApi;
import ru.dortavo.smarthome.features.location.LocationApi;
import ru.dortavo.smarthome.features.push.domain.PushRepository;

/**
 * Holds no built instance, so every get() returns a new object made through newInstance.
 */
public final class DeveloperOptionsDependenciesImpl_Factory implements Factory<DeveloperOptionsDependenciesImpl> {
  private final Provider<Router> routerProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<ThemeHolder> themeHolderProvider;

  /**
   * The only provider this factory forwards without resolving. LocationApi is therefore not built
   * when get() runs and reaches the instance as a Provider.
   */
  private final Provider<LocationApi> locationApiProvider;

  private final Provider<AuthApi> authApiProvider;

  private final Provider<FeatureToggle> featureToggleProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<DevelopmentConfigChanger> developmentConfigChangerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  /**
   * Unlike the camera factory, this one resolves GlideApi in get() and passes the value.
   */
  private final Provider<GlideApi> glideApiProvider;

  private final Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider;

  private final Provider<PushRepository> pushRepositoryProvider;

  /**
   * Resolved in get() and passed as newInstance's appContext parameter.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<RestartAppUseCase> restartAppUseCaseProvider;

  /**
   * Stores the 14 providers without calling or null-checking them. A null provider fails with a
   * NullPointerException in get(), except locationApiProvider, which is passed on as null.
   */
  public DeveloperOptionsDependenciesImpl_Factory(Provider<Router> routerProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<ThemeHolder> themeHolderProvider,
      Provider<LocationApi> locationApiProvider, Provider<AuthApi> authApiProvider,
      Provider<FeatureToggle> featureToggleProvider, Provider<AppConfig> appConfigProvider,
      Provider<DevelopmentConfigChanger> developmentConfigChangerProvider,
      Provider<LogsManager> logsManagerProvider, Provider<GlideApi> glideApiProvider,
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider,
      Provider<PushRepository> pushRepositoryProvider, Provider<Context> appContextProvider,
      Provider<RestartAppUseCase> restartAppUseCaseProvider) {
    this.routerProvider = routerProvider;
    this.resourcesProvider = resourcesProvider;
    this.themeHolderProvider = themeHolderProvider;
    this.locationApiProvider = locationApiProvider;
    this.authApiProvider = authApiProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.appConfigProvider = appConfigProvider;
    this.developmentConfigChangerProvider = developmentConfigChangerProvider;
    this.logsManagerProvider = logsManagerProvider;
    this.glideApiProvider = glideApiProvider;
    this.featuresPreferencesStoreProvider = featuresPreferencesStoreProvider;
    this.pushRepositoryProvider = pushRepositoryProvider;
    this.appContextProvider = appContextProvider;
    this.restartAppUseCaseProvider = restartAppUseCaseProvider;
  }

  /**
   * Arguments are evaluated left to right, so routerProvider is resolved first and
   * restartAppUseCaseProvider last. An exception from any provider stops the rest, and no instance
   * is built. The fourth argument is the locationApiProvider field itself, matching newInstance's
   * Provider<LocationApi> parameter.
   */
  @Override
  public DeveloperOptionsDependenciesImpl get() {
    return newInstance(routerProvider.get(), resourcesProvider.get(), themeHolderProvider.get(), locationApiProvider, authApiProvider.get(), featureToggleProvider.get(), appConfigProvider.get(), developmentConfigChangerProvider.get(), logsManagerProvider.get(), glideApiProvider.get(), featuresPreferencesStoreProvider.get(), pushRepositoryProvider.get(), appContextProvider.get(), restartAppUseCaseProvider.get());
  }

  /**
   * A static equivalent of the constructor; it forwards the providers unchanged and resolves none.
   */
  public static DeveloperOptionsDependenciesImpl_Factory create(Provider<Router> routerProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<ThemeHolder> themeHolderProvider,
      Provider<LocationApi> locationApiProvider, Provider<AuthApi> authApiProvider,
      Provider<FeatureToggle> featureToggleProvider, Provider<AppConfig> appConfigProvider,
      Provider<DevelopmentConfigChanger> developmentConfigChangerProvider,
      Provider<LogsManager> logsManagerProvider, Provider<GlideApi> glideApiProvider,
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider,
      Provider<PushRepository> pushRepositoryProvider, Provider<Context> appContextProvider,
      Provider<RestartAppUseCase> restartAppUseCaseProvider) {
    return new DeveloperOptionsDependenciesImpl_Factory(routerProvider, resourcesProvider, themeHolderProvider, locationApiProvider, authApiProvider, featureToggleProvider, appConfigProvider, developmentConfigChangerProvider, logsManagerProvider, glideApiProvider, featuresPreferencesStoreProvider, pushRepositoryProvider, appContextProvider, restartAppUseCaseProvider);
  }

  /**
   * Builds an instance from resolved values without a factory. The caller must still supply
   * LocationApi as a Provider.
   */
  public static DeveloperOptionsDependenciesImpl newInstance(Router router,
      ResourcesProvider resourcesProvider, ThemeHolder themeHolder,
      Provider<LocationApi> locationApiProvider, AuthApi authApi, FeatureToggle featureToggle,
      AppConfig appConfig, DevelopmentConfigChanger developmentConfigChanger, LogsManager logsManager,
      GlideApi glideApi, FeaturesPreferencesStore featuresPreferencesStore,
      PushRepository pushRepository, Context appContext, RestartAppUseCase restartAppUseCase) {
    // Arguments go to the constructor in the order received. A dependency change must therefore
    // touch the fields, the constructor, create, get, this signature and this call alike.
    return new DeveloperOptionsDependenciesImpl(router, resourcesProvider, themeHolder, locationApiProvider, authApi, featureToggle, appConfig, developmentConfigChanger, logsManager, glideApi, featuresPreferencesStore, pushRepository, appContext, restartAppUseCase);
  }
}
