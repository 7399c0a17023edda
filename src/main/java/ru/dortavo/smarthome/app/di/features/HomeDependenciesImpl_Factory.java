/*
 * Builds HomeDependenciesImpl objects from twenty-one injected providers. Creating the factory
 * only stores them. Each get() resolves ten of them: the router, Retrofit, preferences store,
 * resources, analytics tracker, guests repository, feature toggle, IO dispatcher, onboarding
 * repository and logs manager. The eleven feature API providers are passed on unresolved, so those
 * APIs are built only when HomeDependenciesImpl requests them. newInstance() performs the final
 * construction and takes the same mix of values and providers.
 */
package ru.dortavo.smarthome.app.di.features;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import retrofit2.Retrofit;

import ru.dortavo.smarthome.core.domain.repository.OnboardingRepository;
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker;
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.bannerscarousel.BannersCarouselApi;
import ru.dortavo.smarthome.features.camera.CameraApi;
import ru.dortavo.smarthome.features.devices.DevicesApi;
import ru.dortavo.smarthome.features.entityname.EntityNameApi;
import ru.dortavo.smarthome.features.location.LocationApi;
import ru.dortavo.smarthome.features.location.domain.GuestsRepository;
import ru.dortavo.smarthome.features.notifications.NotificationsApi;
import ru.dortavo.smarthome.features.rooms.RoomsApi;
import ru.dortavo.smarthome.features.scripts.ScriptsApi;
import ru.dortavo.smarthome.features.security.SecuritySettingsApi;
import ru.dortavo.smarthome.features.solutions.SolutionsApi;
import ru.dortavo.smarthome.features.sos.SosApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeDependenciesImpl_Factory implements Factory<HomeDependenciesImpl> {
  // This field and the next seven are resolved eagerly by get() each time a HomeDependenciesImpl
  // is built.
  private final Provider<Router> routerProvider;

  // Resolved on each get(), so every HomeDependenciesImpl receives whatever Retrofit instance this
  // provider returns at that moment.
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;

  // GuestsRepository comes from the location feature's domain package but is injected directly as
  // a value, whereas LocationApi arrives as a provider.
  private final Provider<GuestsRepository> guestsRepositoryProvider;

  private final Provider<FeatureToggle> featureToggleProvider;

  // Yields the CoroutineDispatcher that HomeDependenciesImpl receives as its ioDispatcher
  // argument; it is resolved once per get().
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  // From here through scriptsApiProvider, the feature API providers are forwarded untouched, so
  // each of those APIs stays lazy.
  private final Provider<SecuritySettingsApi> securityApiProvider;

  private final Provider<CameraApi> cameraApiProvider;

  private final Provider<RoomsApi> roomsApiProvider;

  private final Provider<NotificationsApi> notificationsApiProvider;

  private final Provider<DevicesApi> devicesApiProvider;

  private final Provider<LocationApi> locationApiProvider;

  private final Provider<EntityNameApi> entityNameApiProvider;

  private final Provider<ScriptsApi> scriptsApiProvider;

  // This field and logsManagerProvider are the two eager dependencies that sit between the two
  // groups of deferred feature providers in the argument order.
  private final Provider<OnboardingRepository> onboardingRepositoryProvider;

  private final Provider<LogsManager> logsManagerProvider;

  // Like the two fields after it, passed on as a Provider rather than as a value.
  private final Provider<SosApi> sosApiProvider;

  private final Provider<BannersCarouselApi> bannersCarouselApiProvider;

  private final Provider<SolutionsApi> solutionsApiProvider;

  // Only assigns fields; no provider is invoked, so constructing the factory is cheap and cannot
  // fail on a dependency.
  public HomeDependenciesImpl_Factory(Provider<Router> routerProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<GuestsRepository> guestsRepositoryProvider,
      Provider<FeatureToggle> featureToggleProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<SecuritySettingsApi> securityApiProvider, Provider<CameraApi> cameraApiProvider,
      Provider<RoomsApi> roomsApiProvider, Provider<NotificationsApi> notificationsApiProvider,
      Provider<DevicesApi> devicesApiProvider, Provider<LocationApi> locationApiProvider,
      Provider<EntityNameApi> entityNameApiProvider, Provider<ScriptsApi> scriptsApiProvider,
      Provider<OnboardingRepository> onboardingRepositoryProvider,
      Provider<LogsManager> logsManagerProvider, Provider<SosApi> sosApiProvider,
      Provider<BannersCarouselApi> bannersCarouselApiProvider,
      Provider<SolutionsApi> solutionsApiProvider) {
    this.routerProvider = routerProvider;
    this.retrofitProvider = retrofitProvider;
    this.featuresPreferencesStoreProvider = featuresPreferencesStoreProvider;
    this.resourcesProvider = resourcesProvider;
    this.analyticsEventTrackerProvider = analyticsEventTrackerProvider;
    this.guestsRepositoryProvider = guestsRepositoryProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.securityApiProvider = securityApiProvider;
    this.cameraApiProvider = cameraApiProvider;
    this.roomsApiProvider = roomsApiProvider;
    this.notificationsApiProvider = notificationsApiProvider;
    this.devicesApiProvider = devicesApiProvider;
    this.locationApiProvider = locationApiProvider;
    this.entityNameApiProvider = entityNameApiProvider;
    this.scriptsApiProvider = scriptsApiProvider;
    this.onboardingRepositoryProvider = onboardingRepositoryProvider;
    this.logsManagerProvider = logsManagerProvider;
    this.sosApiProvider = sosApiProvider;
    this.bannersCarouselApiProvider = bannersCarouselApiProvider;
    this.solutionsApiProvider = solutionsApiProvider;
  }

  // Produces a fresh HomeDependenciesImpl on every call.
  @Override
  public HomeDependenciesImpl get() {
    // Arguments are evaluated left to right: the eight leading get() calls run first, then the
    // onboarding repository and logs manager are fetched, and the eleven feature providers are
    // handed over without being called. A failure in any eager get() stops construction before
    // later providers are asked; for example, if featureToggleProvider.get() throws,
    // ioDispatcherProvider, onboardingRepositoryProvider and logsManagerProvider are never called.
    return newInstance(routerProvider.get(), retrofitProvider.get(), featuresPreferencesStoreProvider.get(), resourcesProvider.get(), analyticsEventTrackerProvider.get(), guestsRepositoryProvider.get(), featureToggleProvider.get(), ioDispatcherProvider.get(), securityApiProvider, cameraApiProvider, roomsApiProvider, notificationsApiProvider, devicesApiProvider, locationApiProvider, entityNameApiProvider, scriptsApiProvider, onboardingRepositoryProvider.get(), logsManagerProvider.get(), sosApiProvider, bannersCarouselApiProvider, solutionsApiProvider);
  }

  // Static equivalent of the constructor, accepting the same twenty-one providers in the same
  // order.
  public static HomeDependenciesImpl_Factory create(Provider<Router> routerProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<AnalyticsEventTracker> analyticsEventTrackerProvider,
      Provider<GuestsRepository> guestsRepositoryProvider,
      Provider<FeatureToggle> featureToggleProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<SecuritySettingsApi> securityApiProvider, Provider<CameraApi> cameraApiProvider,
      Provider<RoomsApi> roomsApiProvider, Provider<NotificationsApi> notificationsApiProvider,
      Provider<DevicesApi> devicesApiProvider, Provider<LocationApi> locationApiProvider,
      Provider<EntityNameApi> entityNameApiProvider, Provider<ScriptsApi> scriptsApiProvider,
      Provider<OnboardingRepository> onboardingRepositoryProvider,
      Provider<LogsManager> logsManagerProvider, Provider<SosApi> sosApiProvider,
      Provider<BannersCarouselApi> bannersCarouselApiProvider,
      Provider<SolutionsApi> solutionsApiProvider) {
    // Builds a new factory on each call; unlike the companion factories in this package, there is
    // no shared instance, because this factory holds providers in its fields.
    return new HomeDependenciesImpl_Factory(routerProvider, retrofitProvider, featuresPreferencesStoreProvider, resourcesProvider, analyticsEventTrackerProvider, guestsRepositoryProvider, featureToggleProvider, ioDispatcherProvider, securityApiProvider, cameraApiProvider, roomsApiProvider, notificationsApiProvider, devicesApiProvider, locationApiProvider, entityNameApiProvider, scriptsApiProvider, onboardingRepositoryProvider, logsManagerProvider, sosApiProvider, bannersCarouselApiProvider, solutionsApiProvider);
  }

  // Usable without a factory when the eager values are already at hand. The parameter list
  // interleaves values and providers exactly as the HomeDependenciesImpl constructor expects, so a
  // change to that constructor must be mirrored here, in get() and in create().
  public static HomeDependenciesImpl newInstance(Router router, Retrofit retrofit,
      FeaturesPreferencesStore featuresPreferencesStore, ResourcesProvider resourcesProvider,
      AnalyticsEventTracker analyticsEventTracker, GuestsRepository guestsRepository,
      FeatureToggle featureToggle, CoroutineDispatcher ioDispatcher,
      Provider<SecuritySettingsApi> securityApiProvider, Provider<CameraApi> cameraApiProvider,
      Provider<RoomsApi> roomsApiProvider, Provider<NotificationsApi> notificationsApiProvider,
      Provider<DevicesApi> devicesApiProvider, Provider<LocationApi> locationApiProvider,
      Provider<EntityNameApi> entityNameApiProvider, Provider<ScriptsApi> scriptsApiProvider,
      OnboardingRepository onboardingRepository, LogsManager logsManager,
      Provider<SosApi> sosApiProvider, Provider<BannersCarouselApi> bannersCarouselApiProvider,
      Provider<SolutionsApi> solutionsApiProvider) {
    // Passes every argument straight through in order; no null checks are made on the values or
    // providers here.
    return new HomeDependenciesImpl(router, retrofit, featuresPreferencesStore, resourcesProvider, analyticsEventTracker, guestsRepository, featureToggle, ioDispatcher, securityApiProvider, cameraApiProvider, roomsApiProvider, notificationsApiProvider, devicesApiProvider, locationApiProvider, entityNameApiProvider, scriptsApiProvider, onboardingRepository, logsManager, sosApiProvider, bannersCarouselApiProvider, solutionsApiProvider);
  }
}
