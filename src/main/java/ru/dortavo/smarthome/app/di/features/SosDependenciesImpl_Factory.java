/*
 * Builds SosDependenciesImpl objects for Dagger. create stores nineteen providers, and each get()
 * call resolves fourteen of them to instances. It hands those fourteen, with five providers left
 * untouched, to newInstance, which calls the SosDependenciesImpl constructor. The five forwarded
 * ones (AuthApi, EntityNameApi, EnablementPlatformApi, SolutionsApi and ProfileApi) are resolved
 * only when the built object calls get() on them. The object can therefore be built before any of
 * those APIs has been created.
 */
package ru.dortavo.smarthome.app.di.features;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.dortavo.smarthome.core.domain.repository.OnboardingRepository;
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.config.app.AppConfig;
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.auth.AuthApi;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;
import ru.dortavo.smarthome.features.enablementplatform.EnablementPlatformApi;
import ru.dortavo.smarthome.features.enablementplatform.domain.EnablementPlatformRepository;
import ru.dortavo.smarthome.features.entityname.EntityNameApi;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;
import ru.dortavo.smarthome.features.profile.ProfileApi;
import ru.dortavo.smarthome.features.solutions.SolutionsApi;
import ru.dortavo.smarthome.features.sos.domain.SosSdkSettingsRepository;

/**
 * Holds only providers, so no dependency is resolved until get() runs. All nineteen fields are
 * final and set once in the constructor.
 */
public final class SosDependenciesImpl_Factory implements Factory<SosDependenciesImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<Router> routerProvider;

  /**
   * Despite its name, this field holds a Provider of ResourcesProvider. The newInstance parameter
   * of the same name is the resolved instance.
   */
  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<LogsManager> logsManagerProvider;

  private final Provider<EnablementPlatformRepository> enablementPlatformRepositoryProvider;

  /**
   * This is the first of five consecutive providers that get() forwards without resolving.
   */
  private final Provider<AuthApi> authApiProvider;

  private final Provider<EntityNameApi> entityNameApiProvider;

  private final Provider<EnablementPlatformApi> enablementPlatformApiProvider;

  private final Provider<SolutionsApi> solutionsApiProvider;

  /**
   * This is the last of the five forwarded providers. Everything after it is resolved in get().
   */
  private final Provider<ProfileApi> profileApiProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<FeatureToggle> featureToggleProvider;

  private final Provider<SosSdkSettingsRepository> sosSdkSettingsRepositoryProvider;

  private final Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;

  private final Provider<OnboardingRepository> onboardingRepositoryProvider;

  private final Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider;

  /**
   * The slot type is a plain CoroutineScope, so which scope arrives here is decided by whoever
   * calls create. The resolved scope becomes the dataScope argument, the final constructor
   * parameter.
   */
  private final Provider<CoroutineScope> dataScopeProvider;

  /**
   * Stores each provider as given, with no null check. A null provider shows up as a
   * NullPointerException only when get() calls it, or, for the five forwarded ones, only when
   * SosDependenciesImpl does.
   */
  public SosDependenciesImpl_Factory(Provider<Context> contextProvider,
      Provider<Router> routerProvider, Provider<ResourcesProvider> resourcesProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<LogsManager> logsManagerProvider,
      Provider<EnablementPlatformRepository> enablementPlatformRepositoryProvider,
      Provider<AuthApi> authApiProvider, Provider<EntityNameApi> entityNameApiProvider,
      Provider<EnablementPlatformApi> enablementPlatformApiProvider,
      Provider<SolutionsApi> solutionsApiProvider, Provider<ProfileApi> profileApiProvider,
      Provider<AppConfig> appConfigProvider, Provider<FeatureToggle> featureToggleProvider,
      Provider<SosSdkSettingsRepository> sosSdkSettingsRepositoryProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<OnboardingRepository> onboardingRepositoryProvider,
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider,
      Provider<CoroutineScope> dataScopeProvider) {
    this.contextProvider = contextProvider;
    this.routerProvider = routerProvider;
    this.resourcesProvider = resourcesProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.logsManagerProvider = logsManagerProvider;
    this.enablementPlatformRepositoryProvider = enablementPlatformRepositoryProvider;
    this.authApiProvider = authApiProvider;
    this.entityNameApiProvider = entityNameApiProvider;
    this.enablementPlatformApiProvider = enablementPlatformApiProvider;
    this.solutionsApiProvider = solutionsApiProvider;
    this.profileApiProvider = profileApiProvider;
    this.appConfigProvider = appConfigProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.sosSdkSettingsRepositoryProvider = sosSdkSettingsRepositoryProvider;
    this.analyticsEventTrackerProvider = analyticsEventTrackerProvider;
    this.onboardingRepositoryProvider = onboardingRepositoryProvider;
    this.featuresPreferencesStoreProvider = featuresPreferencesStoreProvider;
    this.dataScopeProvider = dataScopeProvider;
  }

  /**
   * Each call builds a new SosDependenciesImpl and calls get() again on the fourteen resolved
   * providers, left to right. If one throws, the providers after it are not called and no object
   * is built.
   */
  @Override
  public SosDependenciesImpl get() {
    // Arguments follow newInstance's parameter order. Slots 1 to 7 are resolved instances, slots 8
    // to 12 are the providers themselves, and slots 13 to 19 are resolved again. Passing
    // authApiProvider.get() in slot 8 would not compile, because that slot expects a
    // Provider<AuthApi>.
    return newInstance(contextProvider.get(), routerProvider.get(), resourcesProvider.get(), locationsRepositoryProvider.get(), devicesRepositoryProvider.get(), logsManagerProvider.get(), enablementPlatformRepositoryProvider.get(), authApiProvider, entityNameApiProvider, enablementPlatformApiProvider, solutionsApiProvider, profileApiProvider, appConfigProvider.get(), featureToggleProvider.get(), sosSdkSettingsRepositoryProvider.get(), analyticsEventTrackerProvider.get(), onboardingRepositoryProvider.get(), featuresPreferencesStoreProvider.get(), dataScopeProvider.get());
  }

  /**
   * Only wraps the nineteen providers in a new factory and calls none of them, so wiring the
   * factory has no side effects on the dependencies.
   */
  public static SosDependenciesImpl_Factory create(Provider<Context> contextProvider,
      Provider<Router> routerProvider, Provider<ResourcesProvider> resourcesProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<LogsManager> logsManagerProvider,
      Provider<EnablementPlatformRepository> enablementPlatformRepositoryProvider,
      Provider<AuthApi> authApiProvider, Provider<EntityNameApi> entityNameApiProvider,
      Provider<EnablementPlatformApi> enablementPlatformApiProvider,
      Provider<SolutionsApi> solutionsApiProvider, Provider<ProfileApi> profileApiProvider,
      Provider<AppConfig> appConfigProvider, Provider<FeatureToggle> featureToggleProvider,
      Provider<SosSdkSettingsRepository> sosSdkSettingsRepositoryProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<OnboardingRepository> onboardingRepositoryProvider,
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider,
      Provider<CoroutineScope> dataScopeProvider) {
    return new SosDependenciesImpl_Factory(contextProvider, routerProvider, resourcesProvider, locationsRepositoryProvider, devicesRepositoryProvider, logsManagerProvider, enablementPlatformRepositoryProvider, authApiProvider, entityNameApiProvider, enablementPlatformApiProvider, solutionsApiProvider, profileApiProvider, appConfigProvider, featureToggleProvider, sosSdkSettingsRepositoryProvider, analyticsEventTrackerProvider, onboardingRepositoryProvider, featuresPreferencesStoreProvider, dataScopeProvider);
  }

  /**
   * Takes fourteen resolved instances and five raw providers, and passes all nineteen to the
   * SosDependenciesImpl constructor in the same order. Being public and static, it can build an
   * instance without any factory object.
   */
  public static SosDependenciesImpl newInstance(Context context, Router router,
      ResourcesProvider resourcesProvider, LocationsRepository locationsRepository,
      DevicesRepository devicesRepository, LogsManager logsManager,
      EnablementPlatformRepository enablementPlatformRepository,
      Provider<AuthApi> authApiProvider, Provider<EntityNameApi> entityNameApiProvider,
      Provider<EnablementPlatformApi> enablementPlatformApiProvider,
      Provider<SolutionsApi> solutionsApiProvider, Provider<ProfileApi> profileApiProvider,
      AppConfig appConfig, FeatureToggle featureToggle,
      SosSdkSettingsRepository sosSdkSettingsRepository,
      AnalyticsEventTracker analyticsEventTracker, OnboardingRepository onboardingRepository,
      FeaturesPreferencesStore featuresPreferencesStore, CoroutineScope dataScope) {
    return new SosDependenciesImpl(context, router, resourcesProvider, locationsRepository, devicesRepository, logsManager, enablementPlatformRepository, authApiProvider, entityNameApiProvider, enablementPlatformApiProvider, solutionsApiProvider, profileApiProvider, appConfig, featureToggle, sosSdkSettingsRepository, analyticsEventTracker, onboardingRepository, featuresPreferencesStore, dataScope);
  }
}
